package com.zalrotro.user.bankcard;

import android.content.DialogInterface;

class BindWeChatCancelClickListener implements DialogInterface.OnClickListener {
    BindWeChatCancelClickListener(BindWeChatResultCallback callback) {
        this.callback = callback;

    }

    /**
     * Keep this listener even though it is empty, because the negative button dismisses the dialog
     * only when a listener is set.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    final BindWeChatResultCallback callback;
}
