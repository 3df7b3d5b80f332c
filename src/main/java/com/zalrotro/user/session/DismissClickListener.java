package com.zalrotro.user.session;

import android.content.DialogInterface;

/**
 * Cancel-button handler; onClick takes no action of its own.
 */
class DismissClickListener implements DialogInterface.OnClickListener {
    final SessionListener outer;

    DismissClickListener(SessionListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
