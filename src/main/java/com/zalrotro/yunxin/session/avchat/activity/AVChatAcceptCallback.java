/*
 * Passes the SDK's answer to accepting an incoming call back to the call screen. Success brings
 * the call up, and failure or an exception leaves the screen on the not-connected text.
 */
package com.zalrotro.yunxin.session.avchat.activity;

import com.netease.nimlib.sdk.avchat.AVChatCallback;

/**
 * Result of accepting an incoming call.
 */
class AVChatAcceptCallback implements AVChatCallback<Void> {

    final AVChatActivity activity;

    AVChatAcceptCallback(AVChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void result) {
        activity.onCallAccepted();
    }

    @Override
    public void onFailed(int code) {
        // The failure code is not shown to the user.
        activity.onNotConnected();
    }

    @Override
    public void onException(Throwable exception) {
        activity.onNotConnected();
    }
}
