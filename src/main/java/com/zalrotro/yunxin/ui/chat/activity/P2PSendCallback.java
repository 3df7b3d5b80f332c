/*
 * Reports the result of sending a chat text. Success is silent, while failure or an exception
 * shows a send-failed toast.
 */
package com.zalrotro.yunxin.ui.chat.activity;

import com.netease.nimlib.sdk.RequestCallback;
import com.zalrotro.R;
import com.zalrotro.common.net.view.MessageToast;

/**
 * Tells the user when a message could not be sent.
 */
class P2PSendCallback implements RequestCallback<Void> {

    final P2PMessageActivity activity;

    P2PSendCallback(P2PMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void result) {
    }

    @Override
    public void onFailed(int code) {
        // The error code is not shown, so every failure gives the same message.
        new MessageToast().show(R.string.p2p_send_failed);
    }

    @Override
    public void onException(Throwable exception) {
        new MessageToast().show(R.string.p2p_send_failed);
    }
}
