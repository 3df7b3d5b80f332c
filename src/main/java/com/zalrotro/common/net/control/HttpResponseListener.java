package com.zalrotro.common.net.control;

import com.android.volley.Response;
import com.android.volley.ext.HttpCallback;

class HttpResponseListener implements Response.Listener<String> {
    final NetRequest outer;
    final HttpCallback callback;

    HttpResponseListener(NetRequest outer, HttpCallback callback) {
        this.outer = outer;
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
