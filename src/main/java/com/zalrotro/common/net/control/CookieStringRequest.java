/*
 * Volley string request that sends a NetRequest's parameters plus the common parameters as form
 * fields, adds the stored session cookie as a header and decodes the body as UTF-8. When the
 * request URL is one of three fixed session URLs, the response's Set-Cookie header replaces the
 * stored cookie, so later requests carry it.
 */
package com.zalrotro.common.net.control;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.zalrotro.common.account.AppInfo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class CookieStringRequest extends StringRequest {
    final String requestUrl;
    final NetRequest netRequest;

    CookieStringRequest(NetRequest netRequest, int httpMethod, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String requestUrl) {
        super(httpMethod, url, listener, errorListener);
        this.netRequest = netRequest;
        this.requestUrl = requestUrl;
    }

    @Override
    protected Map<String, String> getParams() {
        // The JSON text of sendJson is parsed back into a map whose values are strings, because
        // createSendJson stores toString results; common parameters are added after, so they win
        // over a same-named key.
        Map<String, String> params = (Map<String, String>) JSON.parse(netRequest.sendJson.toString());
        // 填写通用参数
        params.putAll(NetRequest.commonParams);
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        // Read from AppInfo each time headers are built, so a cookie stored by a sign-in response
        // applies to every request sent afterwards.
        headers.put("Cookie", AppInfo.getInstance().getCooke());
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        Response<String> result;
        try {
            String responseHeader = response.headers.get("Set-Cookie");
            if (requestUrl.equals("https://app.example/transaction_app/sessions/signin") ||
                    requestUrl.equals("https://app.example/transaction_app/sessions/signup") ||
                    requestUrl.equals("https://app.example/transaction_app/sessions/oauth_signin")) {
                AppInfo.getInstance().setCooke(responseHeader);
            }
            parsed = new String(response.data, "UTF-8");
            result = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }
}
