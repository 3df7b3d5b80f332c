/*
 * Multipart POST built by NetRequest.upload that sends the stored session cookie, reports
 * cancellation to its HttpCallback and returns the body as a UTF-8 string. Unlike
 * CookieStringRequest it never updates the stored cookie.
 */
package com.zalrotro.common.net.control;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ext.HttpCallback;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.MultiPartRequest;
import com.zalrotro.common.account.AppInfo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class MultiPartUploadRequest extends MultiPartRequest<String> {
    final NetRequest netRequest;
    final HttpCallback callback;

    MultiPartUploadRequest(NetRequest netRequest, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Response.LoadingListener loadingListener, HttpCallback callback) {
        super(method, url, listener, errorListener, loadingListener);
        this.netRequest = netRequest;
        this.callback = callback;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        // The cookie is read when Volley asks for headers, not when the request is built.
        headers.put("Cookie", AppInfo.getInstance().getCooke());
        return headers;
    }

    @Override
    public void cancel() {
        // Volley's cancel marks the request so no later result or error is delivered; the callback
        // then learns of it through onCancelled instead of onResult or onError.
        super.cancel();
        if (null != callback) {
            callback.onCancelled();
        }
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        Response<String> result;
        try {
            String responseHeader = response.headers.get("Set-Cookie");
            parsed = new String(response.data, "UTF-8");
            result = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // A decoding failure goes to errorListener, which in upload is an HttpErrorListener.
            result = Response.error(new ParseError(e));
        }
        return result;
    }

}
