// Stand-in for Volley's com.android.volley.Cache: only the Entry type that
// HttpHeaderParser.parseCacheHeaders returns. Nothing is cached.
package com.android.volley;

import java.util.Map;

public class Cache {

    public static class Entry {
        public byte[] data;
        public Map<String, String> responseHeaders;
    }
}
