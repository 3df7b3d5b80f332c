package com.zalrotro.common.net.control;

import com.android.volley.Response;
import com.android.volley.ext.HttpCallback;

class HttpLoadingListener implements Response.LoadingListener {
    final NetRequest outer;
    final HttpCallback callback;

    HttpLoadingListener(NetRequest outer, HttpCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onLoading(long count, long current) {
        if (null != callback) {
            callback.onLoading(count, current);
        }
    }
}
