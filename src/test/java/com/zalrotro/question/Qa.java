package com.zalrotro.question;

import android.widget.TextView;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;

/** What the Q&A tests share: sign-in through the login screen, questions asked from another device and texts. */
final class Qa {
    static final String PW = "abc123";
    static final String LI = "13800000001";
    static final String WANG = "13800000002";
    static final String CHEN = "13800000005";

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
}
