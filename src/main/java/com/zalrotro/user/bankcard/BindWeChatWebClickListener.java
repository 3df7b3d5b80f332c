/*
 * Positive action of the verification dialog. It clears verifyHelper and then opens url in
 * WebActivity. The dialog itself is dismissed by DialogPositiveClickListener after this returns.
 */
package com.zalrotro.user.bankcard;

import android.content.DialogInterface;

import com.zalrotro.common.web.WebActivity;

 class BindWeChatWebClickListener implements DialogInterface.OnClickListener {
    BindWeChatWebClickListener(BindWeChatResultCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.activity.verifyHelper = null;
        WebActivity.startWebActivity(callback.activity, url);
    }

    final BindWeChatResultCallback callback;
    final String url;
}
