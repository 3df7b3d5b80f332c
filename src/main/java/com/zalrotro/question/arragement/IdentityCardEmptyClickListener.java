/*
 * Negative-button handler for the dialog that IdentityCardServerCallback builds. Its onClick runs
 * no code of its own.
 */
package com.zalrotro.question.arragement;

import android.content.DialogInterface;

class IdentityCardEmptyClickListener implements DialogInterface.OnClickListener {
    final IdentityCardServerCallback callback;

    IdentityCardEmptyClickListener(IdentityCardServerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
