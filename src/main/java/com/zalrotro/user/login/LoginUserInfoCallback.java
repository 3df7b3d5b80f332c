/*
 * On a successful answer it parses the userInfo object into the activity's user and then calls
 * doAction; a failed answer changes nothing.
 */
package com.zalrotro.user.login;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.user.model.UserMode;

import org.json.JSONObject;

class LoginUserInfoCallback implements ServerFinishListener {

    final Login_regist_activity activity;

    LoginUserInfoCallback(Login_regist_activity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            JSONObject json = result.bodyData.optJSONObject("userInfo");
            // doAction runs only after user is replaced, so it sees the new value.
            activity.user = JSON.parseObject(json.toString(), UserMode.class);
            activity.doAction();
        }
    }
}
