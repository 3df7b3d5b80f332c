// Stand-in for the Volley fork's com.android.volley.toolbox.MultiPartRequest: a multipart/form-data
// request of text parts and file parts, with upload progress through Response.LoadingListener.
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class MultiPartRequest<T> extends Request<T> {
    private final Response.Listener<T> listener;
    private final Response.LoadingListener loadingListener;
    private final String boundary = "----VolleyBoundary" + System.nanoTime();
    private final List<String> partNames = new ArrayList<String>();
    private final List<Object> partValues = new ArrayList<Object>();

    public MultiPartRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener,
                            Response.LoadingListener loadingListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.loadingListener = loadingListener;
    }

    public void addPart(String name, String value) {
        partNames.add(name);
        partValues.add(value);
    }

    public void addPart(String name, File file) {
        partNames.add(name);
        partValues.add(file);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < partNames.size(); i++) {
            Object value = partValues.get(i);
            StringBuilder head = new StringBuilder();
            head.append("--").append(boundary).append("\r\n");
            head.append("Content-Disposition: form-data; name=\"").append(partNames.get(i)).append('"');
            if (value instanceof File) {
                File file = (File) value;
                head.append("; filename=\"").append(file.getName()).append("\"\r\n");
                head.append("Content-Type: application/octet-stream\r\n\r\n");
                out.write(head.toString().getBytes("UTF-8"));
                InputStream in = new FileInputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
            } else {
                head.append("\r\n\r\n");
                out.write(head.toString().getBytes("UTF-8"));
                out.write(String.valueOf(value).getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }

    @Override
    protected void deliverLoading(long count, long current) {
        if (loadingListener != null) {
            loadingListener.onLoading(count, current);
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
