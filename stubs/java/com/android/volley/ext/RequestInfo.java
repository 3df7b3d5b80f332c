// Stand-in for the Volley fork's com.android.volley.ext.RequestInfo: the URL and the text and file
// parameters of a multipart upload.
package com.android.volley.ext;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RequestInfo {
    public String url;
    /** Separates a file parameter's name from a suffix that keeps several files under one name apart. */
    public String boundary = "#_#";
    private final Map<String, String> params = new HashMap<String, String>();
    private final Map<String, File> fileParams = new HashMap<String, File>();

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, File> getFileParams() {
        return fileParams;
    }

    /** File values become file parameters, other values text parameters; null values are left out. */
    public void putAllParams(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                fileParams.put(entry.getKey(), (File) value);
            } else if (value != null) {
                params.put(entry.getKey(), value.toString());
            }
        }
    }
}
