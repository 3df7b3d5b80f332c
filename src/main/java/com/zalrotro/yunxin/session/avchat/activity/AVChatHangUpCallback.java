package com.zalrotro.yunxin.session.avchat.activity;

import com.netease.nimlib.sdk.avchat.AVChatCallback;

/**
 * Hang-up runs as the call screen closes, so its result has nowhere to go.
 */
class AVChatHangUpCallback implements AVChatCallback<Void> {

    @Override
    public void onSuccess(Void result) {
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
