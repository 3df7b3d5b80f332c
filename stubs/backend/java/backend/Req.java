// Stand-in for the app's HTTP backend: one request, parsed leniently (raw or URL-encoded query,
// form bodies, multipart/form-data uploads, the session cookie).
package backend;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    static final String COOKIE = "_transaction_app_session";

    static final class Upload {
        String filename;
        String contentType;
        byte[] data;
    }

    final String method;
    final String path;
    final Map<String, String> params = new LinkedHashMap<String, String>();
    final Map<String, Upload> files = new LinkedHashMap<String, Upload>();
    String sessionId = "";
    /** The signed-in user, when the cookie names a live session. */
    JSONObject user;
    /** Values of the {} segments of the matched route. */
    List<String> args;
    /** Set by sign-in and sign-up: the session to hand out as a cookie. */
    String newSession;

    Req(String method, String path, String rawQuery, String contentType, byte[] body, String cookie) {
        this.method = method;
        this.path = normalise(path);
        parsePairs(rawQuery);
        String ct = contentType == null ? "" : contentType;
        if (ct.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(ct, body);
        } else if (body != null && body.length > 0) {
            parsePairs(new String(body, StandardCharsets.ISO_8859_1));
        }
        if (cookie != null) {
            for (String part : cookie.split("[;,]")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(COOKIE)) {
                    sessionId = part.substring(eq + 1).trim();
                }
            }
        }
    }

    /** Collapses repeated slashes (the app writes host + "/" + "/path") and drops a trailing one. */
    static String normalise(String path) {
        String p = path == null || path.isEmpty() ? "/" : path.replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    /** The parameter, trimmed; "" when missing. */
    String p(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    /** A required parameter: a blank one fails with msg. */
    String need(String key, String msg) {
        String v = p(key);
        if (v.isEmpty()) {
            throw new Json.Fail(msg);
        }
        return v;
    }

    int page() {
        try {
            return Math.max(1, Integer.parseInt(p("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    String arg(int i) {
        return args.get(i);
    }

    /** The signed-in user, or the 100001 answer the app reads as "not signed in". */
    JSONObject user() {
        if (user == null) {
            throw new Json.Fail("100001", "请先登录", null);
        }
        return user;
    }

    String uid() {
        return user == null ? "" : Json.s(user, "id");
    }

    // k=v&k=v, values URL-decoded where they are encoded, kept raw where they are not.
    private void parsePairs(String s) {
        if (s == null) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!k.isEmpty()) {
                params.put(k, v);
            }
        }
    }

    /** Lenient percent-decoding: bad escapes stay as written; the bytes are read as UTF-8. */
    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // the JDK server hands the query over as ISO-8859-1 chars, one per byte sent
        byte[] raw = s.getBytes(StandardCharsets.ISO_8859_1);
        for (int i = 0; i < raw.length; i++) {
            byte c = raw[i];
            if (c == '+') {
                out.write(' ');
            } else if (c == '%' && i + 2 < raw.length && hex(raw[i + 1]) >= 0 && hex(raw[i + 2]) >= 0) {
                out.write(hex(raw[i + 1]) * 16 + hex(raw[i + 2]));
                i += 2;
            } else {
                out.write(c);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int hex(byte c) {
        return Character.digit((char) c, 16);
    }

    private void parseMultipart(String contentType, byte[] body) {
        int b = contentType.indexOf("boundary=");
        if (b < 0 || body == null) {
            return;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next boundary
            byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    Upload u = new Upload();
                    u.filename = filename;
                    u.data = data;
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            u.contentType = line.substring(13).trim();
                        }
                    }
                    if (data.length > 0) {
                        files.put(name, u);
                    }
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
