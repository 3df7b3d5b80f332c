/*
 * Positive button of the price-confirmation dialog. It reaches the activity through the
 * CheckPriceCallback it was built with and calls commitQuestionAction, which still validates the
 * text before posting.
 */
package com.zalrotro.question.addquestion;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final CheckPriceCallback checkCallback;

    ConfirmClickListener(CheckPriceCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        checkCallback.activity.commitQuestionAction();
    }
}
