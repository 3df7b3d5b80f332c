// Stand-in for the app's HTTP backend: the one small JSON helper (over fastjson) the routes share.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.Collection;

final class Json {
    private Json() {
    }

    /** A failed answer: status "false" (or 100001/100003) and a short message. */
    static final class Fail extends RuntimeException {
        final String status;
        final JSONObject extra;

        Fail(String msg) {
            this("false", msg, null);
        }

        Fail(String status, String msg, JSONObject extra) {
            super(msg);
            this.status = status;
            this.extra = extra;
        }
    }

    /** JSON text, with each shared object written out in full (no "$ref"). */
    static String write(Object o) {
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect);
    }

    /** An ordered object from key/value pairs; a null value becomes "". */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return o;
    }

    static JSONObject ok(Object... kv) {
        JSONObject o = obj("status", "true");
        o.putAll(obj(kv));
        return o;
    }

    static JSONArray arr(Collection<?> items) {
        return new JSONArray(new java.util.ArrayList<Object>(items));
    }

    /** The string value of a key, "" when missing. */
    static String s(JSONObject o, String key) {
        Object v = o == null ? null : o.get(key);
        return v == null ? "" : v.toString();
    }

    static int i(JSONObject o, String key) {
        return toInt(s(o, key));
    }

    static int toInt(String v) {
        try {
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JSONObject o, String key) {
        return "true".equals(s(o, key));
    }

    static JSONArray a(JSONObject o, String key) {
        JSONArray v = o == null ? null : o.getJSONArray(key);
        if (v == null) {
            v = new JSONArray();
            if (o != null) {
                o.put(key, v);
            }
        }
        return v;
    }

    /** A copy of the named keys, missing ones as "". */
    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            Object v = src.get(k);
            o.put(k, v == null ? "" : v);
        }
        return o;
    }

    /** A page of a list: 1-based page, size rows. */
    static <T> java.util.List<T> page(java.util.List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size()) {
            return new java.util.ArrayList<T>();
        }
        return new java.util.ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int totalPages(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
    }
}
