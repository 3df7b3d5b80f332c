/*
 * Drives the ad dialog's countdown. Each message with what 10 carries the seconds left in arg1,
 * updates the skip text and reposts itself one second later with one less.
 */
package com.zalrotro.common.loading;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CountdownHandler extends Handler {
    final AdverserDialog dialog;

    CountdownHandler(AdverserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 10:
                // At zero the dialog closes even after state is saved; a start of 3 shows 3, 2 and
                // 1, then dismisses about three seconds later.
                if (msg.arg1 == 0) {
                    dialog.dismissAllowingStateLoss();
                    dialog.countdownHandler.removeMessages(10);
                } else {
                    dialog.skipText.setVisibility(View.VISIBLE);
                    dialog.skipText.setText(msg.arg1 + " 跳过");
                    Message message = new Message();
                    message.arg1 = msg.arg1 - 1;
                    message.what = 10;
                    dialog.countdownHandler.sendMessageDelayed(message, 1 * 1000);
                }
                break;
        }
    }
}
