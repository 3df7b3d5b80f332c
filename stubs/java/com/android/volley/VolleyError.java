// Stand-in for Volley's com.android.volley.VolleyError: a failed request (network error, HTTP error
// status or parse error).
package com.android.volley;

public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
