/*
 * Forwards a Volley error from an upload to its HttpCallback, calling onError and then onFinish;
 * with no callback the error is dropped.
 */
package com.zalrotro.common.net.control;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.ext.HttpCallback;

class HttpErrorListener implements Response.ErrorListener {
    final NetRequest netRequest;
    final HttpCallback callback;

    HttpErrorListener(NetRequest netRequest, HttpCallback callback) {
        this.netRequest = netRequest;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        if (null != callback) {
            callback.onError(e);
            callback.onFinish();
        }
    }

}
