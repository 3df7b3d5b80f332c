// Stand-in for the app's HTTP backend: what it does through the IM server. It gives each
// user's IM account its newest token, its name and its "from_type" (true for a master), and sends
// the notices of a booking from the reserved account zalrotro_system_message (named 通知中心), as
// order cards.
package backend;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.ImStore;

final class ImServer {
    static final String SYSTEM = "zalrotro_system_message";

    private ImServer() {
    }

    /** The user's IM account as it is now: token, name and from_type. */
    static void account(JSONObject u) {
        ImStore.register(Json.s(u, "im_account"), Json.s(u, "im_token"), Json.s(u, "name"),
                Json.obj("from_type", State.isMaster(u)));
    }

    /**
     * new_booking goes to the master, booking_success and booking_fail to the one who booked; the
     * card names the other side.
     */
    static void bookingNotice(State st, JSONObject b, String msgType) {
        boolean toMaster = msgType.equals("new_booking");
        JSONObject to = st.user(Json.s(b, toMaster ? "master_id" : "user_id"));
        JSONObject other = st.user(Json.s(b, toMaster ? "user_id" : "master_id"));
        JSONObject d = OrderRoutes.discount(b);
        boolean discount = !Json.s(d, "type").equals("0");
        String title = Json.s(b, "theme_title");
        String content = toMaster ? Json.s(other, "name") + "预约了您的主题《" + title + "》"
                : msgType.equals("booking_success") ? "前辈已接受您对《" + title + "》的预约"
                : "前辈拒绝了您对《" + title + "》的预约";
        JSONObject ext = Json.obj("msg_type", msgType, "order_id", Json.s(b, "id"), "order_type", Json.s(b, "order_type"),
                "name", Json.s(other, "name"), "face", Json.s(other, "face"), "user_id", Json.s(b, "user_id"),
                "theme_title", title, "order_price", State.money(OrderRoutes.payPrice(b)),
                "order_time", Json.i(b, "time"), "order_create_time", Json.s(b, "create_time"),
                "discount", discount, "discount_title", Json.s(d, "title"), "discount_color", Json.s(d, "color"),
                "original_price", Json.s(b, "price"));
        ImStore.register(SYSTEM, st.token(), "通知中心", Json.obj());
        ImStore.serverSend(SYSTEM, Json.s(to, "im_account"), content, ext, false);
    }
}
