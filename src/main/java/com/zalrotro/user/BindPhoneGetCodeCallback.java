/*
 * Handles the server reply to a verification-code request on the bind-phone page. When the reply
 * continues, it shows the server's message, makes the get-code button unclickable and starts the
 * activity's countdown timer.
 */
package com.zalrotro.user;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;

//获取验证码
class BindPhoneGetCodeCallback implements ServerFinishListener{
    final BindPhoneActivity activity;

    BindPhoneGetCodeCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult serverResult) {
        if (serverResult.isContinue) {
            new MessageToast().show(serverResult.bodyData.optString("msg"));
            // The button is locked before the timer starts, so no second code can be requested
            // while the countdown runs.
            activity.mRegisterGetCode.setClickable(false);
            activity.countDownTimer.start();
        }
    }
}
