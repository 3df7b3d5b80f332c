package com.zalrotro.order;

import android.widget.AdapterView;
import android.widget.TextView;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

/** Steps the booking and order tests share: accounts, sign-in through the app, bookings made from another device. */
public final class Bookings {
    public static final String PASSWORD = "abc123";
    private static final AtomicInteger next = new AtomicInteger(1000);

    private Bookings() {
    }

    /** A phone number for a new account (1390003xxxx). */
    public static String newPhone() {
        return "1390003" + next.incrementAndGet();
    }

    /** Signs a new account up (as another device would) and returns its cookie. */
    public static String signUp(Driver app, String phone) throws Exception {
        return Accounts.signUp(app, phone, PASSWORD);
    }

    /** A new account, signed in through the app; returns its phone number. */
    public static String newUser(Driver app) throws Exception {
        String phone = newPhone();
        signUp(app, phone);
        signIn(app, phone);
        return phone;
    }

    /** Signs in through the app's own sign-in screen. */
    public static Driver signIn(Driver app, String phone) {
        app.start(Driver.intentFor("Login_regist_activity"));
        return app.type("phone", phone).type("password", PASSWORD).click("register").waitMs(500);
    }

    /** Books a theme's time slot from another device; returns the order id. */
    public static String book(String cookie, String themeId, String slotId) throws Exception {
        JSONObject r = Accounts.call("POST", "bookings", cookie, "theme_id", themeId, "order_time", slotId, "order_other", "");
        if (!r.optString("status").equals("true")) {
            throw new IllegalStateException("booking " + themeId + "/" + slotId + ": " + r);
        }
        return r.optString("order_id");
    }

    /**
     * A new account's booking of 陈静's theme 308: accepted by her, its pay order asked for, and paid
     * (the tests give the payment service's word, which the pay stand-ins never give); returns its id.
     */
    public static String paidBooking(Driver app, String phone) throws Exception {
        String user = signUp(app, phone);
        String id = book(user, "308", freeSlot("308", "1005"));
        change(Accounts.signIn("13800000005", PASSWORD), id, "result", "pass");
        Accounts.call("POST", "bookings/pay", user, "order_id", id, "payment_type", "1");
        backend.Payments.paid(id);
        return id;
    }

    /** The answer to a master's or user's change of a booking (result pass, deny or execute). */
    public static JSONObject change(String cookie, String orderId, String... kv) throws Exception {
        return Accounts.call("PUT", "bookings/" + orderId, cookie, kv);
    }

    /** The master declines bookings (from another device), so their slots are free again. */
    public static void decline(String masterPhone, String... orderIds) throws Exception {
        String cookie = Accounts.signIn(masterPhone, PASSWORD);
        for (String id : orderIds) {
            change(cookie, id, "result", "deny", "reason", "档期有变");
        }
    }

    /** A booking as its user or master sees it. */
    public static JSONObject order(String cookie, String orderId) throws Exception {
        return Accounts.call("GET", "bookings/" + orderId, cookie).optJSONObject("order");
    }

    /** The session the app holds now. */
    public static String appCookie() {
        return com.zalrotro.common.account.AppInfo.getInstance().getCooke();
    }

    /** A theme's booking card on its master's profile: its offer and free time slots. */
    public static JSONObject card(String themeId, String masterId) throws Exception {
        org.json.JSONArray cards = Accounts.call("GET", "themes", null, "master_id", masterId).getJSONArray("booking_arranges");
        for (int i = 0; i < cards.length(); i++) {
            if (cards.getJSONObject(i).getString("theme_id").equals(themeId)) {
                return cards.getJSONObject(i);
            }
        }
        throw new IllegalStateException("no theme " + themeId);
    }

    /** The first free time slot of a theme. */
    public static String freeSlot(String themeId, String masterId) throws Exception {
        return card(themeId, masterId).getJSONArray("theme_arrangements").getJSONObject(0).getString("id");
    }

    public static String text(Driver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    public static boolean shown(Driver app, String id) {
        return app.find(id).isShown();
    }

    /** The position of the row of a list whose adapter item prints with the given text. */
    public static int row(Driver app, String listId, String text) {
        AdapterView<?> list = (AdapterView<?>) app.find(listId);
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item != null && com.alibaba.fastjson.JSON.toJSONString(item).contains(text)) {
                return i;
            }
        }
        throw new IllegalStateException("no row with " + text + " in " + listId);
    }
}
