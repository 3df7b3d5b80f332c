// Stand-in for the NetEase IM SDK's InvocationFuture: the result of an asynchronous call, told to
// the callback on the main Looper.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
