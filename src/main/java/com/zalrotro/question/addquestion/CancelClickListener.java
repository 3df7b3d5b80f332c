/*
 * Negative-button handler for the price-confirmation dialog built by CheckPriceCallback. onClick
 * is empty, so the dialog closes and the question is not submitted.
 */
package com.zalrotro.question.addquestion;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final CheckPriceCallback checkCallback;

    CancelClickListener(CheckPriceCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
