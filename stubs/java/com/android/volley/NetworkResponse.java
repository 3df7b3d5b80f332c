// Stand-in for Volley's com.android.volley.NetworkResponse: status, body and headers of a reply.
// Header names are looked up case-insensitively, so get("Set-Cookie") finds "Set-cookie".
package com.android.volley;

import java.util.Map;
import java.util.TreeMap;

public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        this.headers.putAll(headers);
    }
}
