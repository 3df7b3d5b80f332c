// Stand-in for the NetEase IM SDK's Observer: what an observer registered with the SDK is told.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
