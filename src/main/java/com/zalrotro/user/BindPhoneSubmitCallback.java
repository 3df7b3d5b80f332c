/*
 * Completes phone binding when the server reply continues. It shows any message, stops the code
 * countdown, stores the bound phone number in user preferences and closes the page with RESULT_OK
 * for the caller.
 */
package com.zalrotro.user;

import android.app.Activity;

import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;

/**
 * 绑定成功后保存手机号并关闭页面
 */
class BindPhoneSubmitCallback implements ServerFinishListener {
    final BindPhoneActivity activity;
    final String phone;

    BindPhoneSubmitCallback(BindPhoneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void serverFinish(ServerResult serverResult) {
        if (serverResult.isContinue) {
            // Only the toast depends on bodyData; when it is null the save and close still run.
            if (serverResult.bodyData != null) {
                new MessageToast().show(serverResult.bodyData.optString("msg"));
            }
            // The countdown is cancelled before finish so it does not keep ticking for a closed
            // page.
            activity.countDownTimer.cancel();
            UserPrefs.setUserPhone(phone);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
