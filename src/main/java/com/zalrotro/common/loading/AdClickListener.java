/*
 * Handles a tap anywhere on the ad dialog. It always dismisses the dialog. Only when the ad has a
 * non-empty URL does it also stop the countdown, open that URL in WebActivity and report it
 * through ClickURL.
 */
package com.zalrotro.common.loading;

import android.text.TextUtils;
import android.view.View;

import com.zalrotro.common.web.WebActivity;

class AdClickListener implements View.OnClickListener {
    final AdverserDialog dialog;

    AdClickListener(AdverserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (!TextUtils.isEmpty(dialog.adBean.url)) {
            dialog.countdownHandler.removeMessages(10);
            WebActivity.startWebActivity(dialog.getActivity(), dialog.adBean.url);
            if (dialog.clickListener != null) {
                dialog.clickListener.ClickURL(dialog.adBean.url);
            }
        }
    }
}
