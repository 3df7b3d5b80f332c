package com.zalrotro.user.bankcard;

import android.content.DialogInterface;

class BindWeChatCancelClickListener implements DialogInterface.OnClickListener {
    BindWeChatCancelClickListener(BindWeChatResultCallback callback) {
        this.callback = callback;

    }

    /**
     * The negative button dismisses the dialog only when a listener is set. Clearing verifyHelper
     * lets a later 100003 show the dialog again.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.activity.verifyHelper = null;
    }

    final BindWeChatResultCallback callback;
}
