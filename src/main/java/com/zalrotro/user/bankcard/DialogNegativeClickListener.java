/*
 * Forwards a tap on the cancel button to the builder's negative listener with BUTTON_NEGATIVE,
 * then dismisses the dialog. The listener runs while the dialog is still showing. If no listener
 * is set, the tap is ignored.
 */
package com.zalrotro.user.bankcard;

import android.content.DialogInterface;
import android.view.View;

 class DialogNegativeClickListener implements View.OnClickListener {
    DialogNegativeClickListener(DialogBuilder builder, StyledDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (builder.negativeListener != null) {
            builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            dialog.dismiss();
        }
    }

    final DialogBuilder builder;
    final StyledDialog dialog;
}
