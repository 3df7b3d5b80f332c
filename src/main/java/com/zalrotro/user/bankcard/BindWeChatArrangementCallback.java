/*
 * On a successful response, copies arrangement_tip into the activity's content field, or an empty
 * string if the key is absent. A failed result leaves content unchanged.
 */
package com.zalrotro.user.bankcard;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

import org.json.JSONObject;

 class BindWeChatArrangementCallback implements ServerFinishListener {
    BindWeChatArrangementCallback(BindWeChatActivity activity) {
        this.activity = activity;
    }
    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            JSONObject obj = result.bodyData;
            activity.content = obj.optString("arrangement_tip");
        }
    }
    final BindWeChatActivity activity;
}
