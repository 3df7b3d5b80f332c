package com.zalrotro.account;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrotro.Driver;
import com.zalrotro.common.account.AppInfo;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do outside the app's screens: calls to the backend stand-in as another device
 * would make them (through the same proxy settings), new accounts, and a session handed to the app.
 */
public final class Accounts {
    /** The Set-Cookie of the last call that gave one. */
    public static String lastCookie;

    private Accounts() {
    }

    /** A form call (POST/PUT/DELETE) or a GET with the pairs in the query; the answer as JSON. */
    public static JSONObject call(String method, String path, String cookie, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.append(URLEncoder.encode(kv[i], "UTF-8")).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        }
        String url = "http://app.example/transaction_app/" + path + (method.equals("GET") ? "?" + form : "");
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        if (!method.equals("GET")) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
        }
        if (c.getHeaderField("Set-Cookie") != null) {
            lastCookie = c.getHeaderField("Set-Cookie");
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        return new JSONObject(body.toString("UTF-8"));
    }

    /** Signs a new account up with the SMS code the backend prints; returns its session cookie. */
    public static String signUp(Driver app, String phone, String password) throws Exception {
        call("POST", "sessions/get_sms_code", null, "phone_number", phone, "type", "1");
        JSONObject r = call("POST", "sessions/signup", null, "phone_number", phone, "captcha", app.sms(), "password", password);
        if (!r.optString("status").equals("true")) {
            throw new IllegalStateException("sign-up of " + phone + ": " + r);
        }
        return lastCookie;
    }

    /** Signs in from another device; returns the new session cookie. */
    public static String signIn(String phone, String password) throws Exception {
        JSONObject r = call("POST", "sessions/signin", null, "phone_number", phone, "password", password);
        if (!r.optString("status").equals("true")) {
            throw new IllegalStateException("sign-in of " + phone + ": " + r);
        }
        return lastCookie;
    }

    /** Hands the app a session, as its own sign-in would have kept it. */
    public static void useInApp(String cookie) {
        AppInfo.getInstance().setCooke(cookie);
    }

    /** The text of the last toast shown since the last call, or null. */
    public static String toast() {
        List<String> all = toasts();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The texts of the toasts shown since the last call. */
    public static List<String> toasts() {
        Application app = RuntimeEnvironment.getApplication();
        if (app != toastApp) {
            toastApp = app;
            toastsSeen = 0;
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        List<String> out = new ArrayList<>();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            StringBuilder sb = new StringBuilder();
            texts(shown.get(toastsSeen).getView(), sb);
            out.add(sb.toString().trim());
        }
        return out;
    }

    private static Application toastApp;
    private static int toastsSeen;

    /** Appends the text of each TextView under v, a space after each. */
    public static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append(' ');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
