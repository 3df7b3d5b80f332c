/*
 * Fills the dialog's title and tip views from the title and arrangement_tip fields of a successful
 * server reply.
 */
package com.zalrotro.question.arragement;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class IdentityCardTextCallback implements ServerFinishListener {
    final SetIdentityCardDialog dialog;

    IdentityCardTextCallback(SetIdentityCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            String title = result.bodyData.optString("title");
            String content = result.bodyData.optString("arrangement_tip");
            // Each view is checked on its own, so a view that is not yet assigned is skipped while
            // the other is still set.
            if (dialog.titleView != null) {
                dialog.titleView.setText(title);
            }
            if (dialog.tipView != null) {
                dialog.tipView.setText(content);
            }
        }
    }
}
