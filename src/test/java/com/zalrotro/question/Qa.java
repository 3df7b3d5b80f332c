package com.zalrotro.question;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the Q&A tests share: sign-in through the login screen, questions asked from another device, texts and toasts. */
final class Qa {
    static final String PW = "abc123";
    static final String LI = "13800000001";
    static final String WANG = "13800000002";
    static final String CHEN = "13800000005";

    private static Application toastApp;
    private static int toastsSeen;

    private Qa() {
    }

    /** Signs in through Login_regist_activity, as the user would. */
    static Driver signIn(Driver app, String phone) {
        app.start(Driver.intentFor("Login_regist_activity"));
        return app.type("phone", phone).type("password", PW).click("register");
    }

    /** A question asked from the asker's other device; its order id. */
    static String ask(String cookie, String masterId, String title) throws Exception {
        return Accounts.call("POST", "answers", cookie, "master_id", masterId, "title", title, "anonymous", "0")
                .getString("order_id");
    }

    static String text(Driver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The toasts shown since the last call. */
    static List<String> toasts() {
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

    static String toast() {
        List<String> all = toasts();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append(' ');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
