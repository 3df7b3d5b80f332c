/*
 * Wraps a Volley failure in a ServerResult that holds only the exception and posts it as message 0
 * to the request's ResultHandler, so failures reach finishListener on the same path and thread as
 * successful responses.
 */
package com.zalrotro.common.net.control;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NetErrorListener implements Response.ErrorListener {
    final NetRequest netRequest;

    NetErrorListener(NetRequest netRequest) {
        this.netRequest = netRequest;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ServerResult result = new ServerResult();
        Message msg = new Message();
        msg.what = 0;
        result.exception = error;
        msg.obj = result;
        netRequest.handler.sendMessage(msg);
    }
}
