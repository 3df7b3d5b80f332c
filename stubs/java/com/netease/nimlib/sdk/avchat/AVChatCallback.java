// Stand-in for the NetEase IM SDK's AVChatCallback: the outcome of a call attempt.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
