// Stand-in for Volley's com.android.volley.ParseError: a response that could not be parsed.
package com.android.volley;

public class ParseError extends VolleyError {

    public ParseError(Throwable cause) {
        super(cause);
    }
}
