/*
 * Handles a server answer that carries userInfo and has_phone. It stores the parsed user as the
 * activity's user, then either continues with doAction when the account already has a phone number
 * or opens BindPhoneActivity for a result with request code 1. A failed answer or an empty body
 * does nothing.
 */
package com.zalrotro.user.login;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.user.BindPhoneActivity;
import com.zalrotro.user.model.UserMode;

class BindPhoneCallback implements ServerFinishListener {

    final Login_regist_activity activity;

    BindPhoneCallback(Login_regist_activity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if(result.isContinue){
            if(result.bodyData != null){
                String json = result.bodyData.optString("userInfo");
                activity.user = JSON.parseObject(json.toString(), UserMode.class);
                // A missing has_phone reads as false, so it also leads to the bind page.
                boolean hasPhone = result.bodyData.optBoolean("has_phone");
                if(hasPhone){
                    activity.doAction();
                } else {
                    // 没有手机号 到达绑定手机页
                    Intent intent = new Intent(activity, BindPhoneActivity.class);
                    activity.startActivityForResult(intent, 1);
                }
            }
        }
    }
}
