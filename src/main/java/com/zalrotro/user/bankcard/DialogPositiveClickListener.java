/*
 * Forwards a tap on the confirm button to the builder's positive listener with BUTTON_POSITIVE,
 * then dismisses the dialog. The listener runs before dismissal. If no listener is set, the tap
 * leaves the dialog open.
 */
package com.zalrotro.user.bankcard;

import android.content.DialogInterface;
import android.view.View;

 class DialogPositiveClickListener implements View.OnClickListener {
    DialogPositiveClickListener(DialogBuilder builder, StyledDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (builder.positiveListener != null) {
            builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog.dismiss();
        }
    }

    final DialogBuilder builder;
    final StyledDialog dialog;
}
