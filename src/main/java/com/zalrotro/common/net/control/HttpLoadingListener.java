/*
 * Passes Volley's upload progress counts unchanged to the callback's onLoading; without a
 * callback, progress is ignored.
 */
package com.zalrotro.common.net.control;

import com.android.volley.Response;
import com.android.volley.ext.HttpCallback;

class HttpLoadingListener implements Response.LoadingListener {
    final NetRequest netRequest;
    final HttpCallback callback;

    HttpLoadingListener(NetRequest netRequest, HttpCallback callback) {
        this.netRequest = netRequest;
        this.callback = callback;
    }

    @Override
    public void onLoading(long count, long current) {
        if (null != callback) {
            callback.onLoading(count, current);
        }
    }
}
