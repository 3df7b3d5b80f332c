/*
 * Handles the skip text: it dismisses the ad dialog, whose onDestroy drops the pending countdown,
 * then calls the caller's click() if a listener is set.
 */
package com.zalrotro.common.loading;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final AdverserDialog dialog;

    SkipClickListener(AdverserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.clickListener != null) {
            dialog.clickListener.click();
        }
    }
}
