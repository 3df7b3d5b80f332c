/*
 * On a successful code request, shows the server's msg, starts the resend countdown and disables
 * the send button until CountdownHandler re-enables it.
 */
package com.zalrotro.user.regist;

import android.os.Message;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;

class SmsCodeCallback implements ServerFinishListener {
    final RegisterFragment fragment;

    SmsCodeCallback(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            new MessageToast().show(result.bodyData.optString("msg"));
            Message m = new Message();
            // The countdown starts at 60 and its first tick shows one second later; what 22 is the
            // only code CountdownHandler handles.
            m.arg1 = 60;
            m.what = 22;
            fragment.countdownHandler.sendMessageDelayed(m, 1000);
            fragment.sendCodeButton.setClickable(false);
        }
    }
}
