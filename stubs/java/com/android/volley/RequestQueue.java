// Stand-in for Volley's com.android.volley.RequestQueue: each added request is sent over
// java.net.HttpURLConnection on a small pool of worker threads and its reply is delivered on the
// main Looper. Proxy and TLS trust come from the JVM's own settings (http.proxyHost, https.proxyHost,
// javax.net.ssl.trustStore); nothing here chooses them.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Volley's queue sends nothing until start() is called and routes requests through cache and
 * network dispatchers. This one needs no start(), keeps no cache and runs each added request at
 * once on four daemon threads.
 */
public class RequestQueue {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "volley-worker");
            t.setDaemon(true);
            return t;
        }
    });

    public <T> Request<T> add(final Request<T> request) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
        return request;
    }

    private <T> void perform(final Request<T> request) {
        if (request.isCanceled()) {
            return;
        }
        Response<T> response;
        long bodyLength = -1;
        try {
            // Volley's HurlStack opens the URL exactly as given, but this stub first
            // percent-encodes spaces, non-ASCII characters and a few symbols.
            HttpURLConnection connection = (HttpURLConnection) new URL(escape(request.getUrl())).openConnection();
            // The timeouts are fixed at ten seconds and each request gets one attempt, while
            // Volley takes both the timeout and the retries from the request's retry policy.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setUseCaches(false);
            connection.setRequestMethod(methodName(request.getMethod()));
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int method = request.getMethod();
            if (method == Request.Method.POST || method == Request.Method.PUT) {
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    connection.setFixedLengthStreamingMode(body.length);
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                    bodyLength = body.length;
                }
            }
            int status = connection.getResponseCode();
            Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (String name : connection.getHeaderFields().keySet()) {
                if (name != null) {
                    headers.put(name, connection.getHeaderField(name));
                }
            }
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = readAll(in);
            connection.disconnect();
            if (status < 200 || status > 299) {
                // Volley raises a typed error here, such as ServerError or AuthFailureError, that
                // carries the response, while this stub gives a plain VolleyError with only a
                // message.
                response = Response.error(new VolleyError("HTTP " + status + " for " + request.getUrl()));
            } else {
                response = request.parseNetworkResponse(new NetworkResponse(status, data, headers));
            }
        } catch (Exception e) {
            response = Response.error(e instanceof VolleyError ? (VolleyError) e : new VolleyError(e));
        }
        final Response<T> reply = response;
        final long uploaded = bodyLength;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (request.isCanceled()) {
                    return;
                }
                if (uploaded >= 0) {
                    request.deliverLoading(uploaded, uploaded);
                }
                if (reply.isSuccess()) {
                    request.deliverResponse(reply.result);
                } else {
                    request.deliverError(reply.error);
                }
            }
        });
    }

    private static String methodName(int method) {
        switch (method) {
            case Request.Method.POST:
                return "POST";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            default:
                return "GET";
        }
    }

    /** Percent-encodes (UTF-8) the characters a URL may not carry as they are: spaces, non-ASCII. */
    private static String escape(String url) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c > ' ' && c < 0x7f && "\"<>\\^`{|}".indexOf(c) < 0) {
                sb.append(c);
            } else {
                int end = Character.isHighSurrogate(c) && i + 1 < url.length() ? i + 2 : i + 1;
                for (byte b : url.substring(i, end).getBytes("UTF-8")) {
                    sb.append('%').append(String.format("%02X", b & 0xff));
                }
                i = end - 1;
            }
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
        }
        return out.toByteArray();
    }
}
