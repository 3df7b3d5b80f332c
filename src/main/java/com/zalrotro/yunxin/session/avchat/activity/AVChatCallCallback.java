/*
 * Passes the SDK's answer to placing an outgoing call back to the call screen. Success marks the
 * call as placed and enables mute and speaker, while failure or an exception shows not-connected.
 */
package com.zalrotro.yunxin.session.avchat.activity;

import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * Result of placing an outgoing call.
 */
class AVChatCallCallback implements AVChatCallback<AVChatData> {

    final AVChatActivity activity;

    AVChatCallCallback(AVChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AVChatData data) {
        // The returned call data is not kept; only the fact of success is used.
        activity.onCallPlaced();
    }

    @Override
    public void onFailed(int code) {
        activity.onNotConnected();
    }

    @Override
    public void onException(Throwable exception) {
        activity.onNotConnected();
    }
}
