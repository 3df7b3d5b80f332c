/*
 * Drives the resend-code countdown on RegisterFragment's button. Each message with what 22 shows
 * the remaining seconds and, until zero, posts the next message with arg1 one lower a second
 * later.
 */
package com.zalrotro.user.regist;

import android.os.Handler;
import android.os.Message;

import com.zalrotro.R;

class CountdownHandler extends Handler {
    final RegisterFragment fragment;

    CountdownHandler(RegisterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 22:
                String btn = msg.arg1 + "秒后重新获取";
                fragment.sendCodeButton.setText(btn);

                // At zero the button becomes clickable again and its label goes back to send_code.
                // Starting from 60, this takes 61 messages, about a minute.
                if (msg.arg1 == 0) {
                    fragment.sendCodeButton.setClickable(true);
                    fragment.sendCodeButton.setText(R.string.send_code);
                } else {
                    Message m = new Message();
                    m.arg1 = msg.arg1 - 1;
                    m.what = 22;
                    fragment.countdownHandler.sendMessageDelayed(m, 1000);
                }
                break;
        }
    }
}
