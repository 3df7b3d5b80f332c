/*
 * Handles the cancel button of the dialog built in SessionListener.showDialog; its click handler
 * takes no action of its own.
 */
package com.zalrotro.user.session;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SessionListener sessionListener;

    DismissClickListener(SessionListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
