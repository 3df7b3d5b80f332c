package com.zalrotro.yunxin.ui.chat.activity;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

/**
 * Closes the dialog and tells its listener once the server has accepted the finish.
 */
class CompleteOrderCallback implements ServerFinishListener {

    final CompleteOrderDialog dialog;

    CompleteOrderCallback(CompleteOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            dialog.dismiss();
            dialog.completeListener.finishOrder();
        }
    }
}
