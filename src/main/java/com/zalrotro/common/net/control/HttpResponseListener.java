/*
 * Hands the raw response string of an upload to the callback's onResult, then onFinish; unlike
 * NetResponseListener it bypasses parseResponse and ResultHandler.
 */
package com.zalrotro.common.net.control;

import com.android.volley.Response;
import com.android.volley.ext.HttpCallback;

class HttpResponseListener implements Response.Listener<String> {
    final NetRequest netRequest;
    final HttpCallback callback;

    HttpResponseListener(NetRequest netRequest, HttpCallback callback) {
        this.netRequest = netRequest;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        if (null != callback) {
            callback.onResult(response);
            callback.onFinish();
        }
    }

}
