/*
 * Runs the resend countdown on the find-password page. It re-posts message code 22 once a second
 * with arg1 lowered by one, showing the remaining seconds on the send-code text.
 */
package com.zalrotro.user;

import android.os.Handler;
import android.os.Message;

//主要用来处理倒计时的
class FindPasswdCountdownHandler extends Handler {
    final FindPasswdActivity activity;

    FindPasswdCountdownHandler(FindPasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 22:
            StringBuilder sb = new StringBuilder();
            sb.append(msg.arg1);
            sb.append("秒后重新获取");
            activity.sendCodeText.setText(sb.toString());
            // At zero the label returns to get-code and the text is clickable again; a start of 60
            // gives 61 updates, the last about 60 seconds after the first.
            if (msg.arg1 == 0) {
                activity.sendCodeText.setClickable(true);
                activity.sendCodeText.setText("获取验证码");
            } else {
                // Each tick posts a fresh Message one lower, so the chain ends when arg1 reaches
                // 0.
                Message next = new Message();
                next.arg1 = msg.arg1 - 1;
                next.what = 22;
                this.activity.handler.sendMessageDelayed(next, 1000);
            }
            break;
        default:
            break;
        }
    }
}
