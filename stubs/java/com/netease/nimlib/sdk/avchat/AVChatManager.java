// Stand-in for the NetEase IM SDK's AVChatManager. There is no RTC service and no other device in
// the stand-in: no call comes in, and a call attempt fails through the callback.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

public class AVChatManager {
    private static final AVChatManager instance = new AVChatManager();

    public static AVChatManager getInstance() {
        return instance;
    }

    /** No call ever comes in, so the observer is never told and not kept. */
    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
    }

    /** Nobody can answer, so the callback is told onFailed(408) on the main Looper. */
    public void call(String account, AVChatType type, AVChatCallback<AVChatData> callback) {
        failed(callback);
    }

    /** No call is ringing, so the callback is told onFailed(408) on the main Looper. */
    public void accept(AVChatCallback<Void> callback) {
        failed(callback);
    }

    /** No call is up, so there is nothing left to end: onSuccess on the main Looper. */
    public void hangUp(final AVChatCallback<Void> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }

    /** No call is up, so there is no microphone to mute. */
    public void muteLocalAudio(boolean mute) {
    }

    /** No call is up, so there is no sound to route. */
    public void setSpeaker(boolean on) {
    }

    private static void failed(final AVChatCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(408);
            }
        });
    }
}
