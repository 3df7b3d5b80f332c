// Stand-in for the app's HTTP backend: my bookings, a booking's detail, the master's accept or
// decline, the pay order, confirming it finished, the rating, and a refund request.
// A booking moves new -> passed (free ones straight to paid) or denied; passed -> paid by payment
// (never here: the pay stand-ins answer unpaid); paid -> executed (the user confirms) -> finished
// (rated); executed -> refunding.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class OrderRoutes {
    static final double COMMISSION = 0.2;

    private OrderRoutes() {
    }

    static void register(Router r, State st) {
        // type booking | executed | completed: my bookings by state; type master: all bookings
        // made to me as a master.
        r.get("bookings", q -> {
            JSONObject me = q.user();
            boolean asMaster = q.p("type").equals("master");
            List<String> states = states(q.p("type"));
            List<JSONObject> mine = new ArrayList<JSONObject>();
            for (JSONObject b : State.where(st.bookings, asMaster ? "master_id" : "user_id", Json.s(me, "id"))) {
                if (states.contains(Json.s(b, "order_type"))) {
                    mine.add(b);
                }
            }
            Collections.reverse(mine);
            List<Object> rows = new ArrayList<Object>();
            for (JSONObject b : Json.page(mine, q.page(), HomeRoutes.PAGE)) {
                rows.add(order(st, b, me));
            }
            String side = asMaster ? "master" : "junior";
            List<Object> tips = new ArrayList<Object>();
            for (String type : new String[]{"booking", "executed"}) {
                int n = 0;
                for (JSONObject b : State.where(st.bookings, asMaster ? "master_id" : "user_id", Json.s(me, "id"))) {
                    n += states(type).contains(Json.s(b, "order_type")) ? 1 : 0;
                }
                tips.add(Json.obj("tip_type", side + "_" + type, "tip_number", n));
            }
            return Json.ok("orders", rows, "tips", tips,
                    "total_page", Json.totalPages(mine.size(), HomeRoutes.PAGE));
        });

        r.get("bookings/{}", q -> {
            JSONObject me = q.user();
            return Json.ok("order", order(st, mine(st, q.arg(0), me), me));
        });

        // result pass | deny (master, new) | execute (user, paid: the call is over).
        r.put("bookings/{}", q -> {
            JSONObject me = q.user();
            JSONObject b = mine(st, q.arg(0), me);
            boolean master = Json.s(b, "master_id").equals(Json.s(me, "id"));
            String type = Json.s(b, "order_type");
            String result = q.p("result");
            String msg;
            if (result.equals("pass") || result.equals("deny")) {
                if (!master) {
                    throw new Json.Fail("只有前辈可以处理预约");
                }
                if (!type.equals("new")) {
                    throw new Json.Fail("该预约已处理");
                }
                if (result.equals("deny")) {
                    b.put("reason", q.need("reason", "请选择拒绝原因"));
                    b.put("order_type", "denied");
                    msg = "已拒绝预约";
                } else {
                    boolean free = payPrice(b) <= 0;
                    b.put("order_type", free ? "paid" : "passed");
                    msg = free ? "已接受预约（免费通话）" : "已接受预约，等待对方支付";
                }
                ImServer.bookingNotice(st, b, result.equals("deny") ? "booking_fail" : "booking_success");
            } else if (result.equals("execute")) {
                if (master || !type.equals("paid")) {
                    throw new Json.Fail(master ? "只有预约人可以确认完成" : "当前状态不能确认完成");
                }
                b.put("order_type", "executed");
                b.put("finish_time", State.now());
                JSONObject m = st.user(Json.s(b, "master_id"));
                m.put("call_count", String.valueOf(Json.i(m, "call_count") + 1));
                m.put("total_call_minute", String.valueOf(Json.i(m, "total_call_minute") + Json.i(b, "time")));
                msg = "已确认完成，请评价本次咨询";
            } else {
                throw new Json.Fail("操作失败");
            }
            return Json.ok("msg", msg, "order_type", Json.s(b, "order_type"));
        });

        // A refund of an executed booking, asked for by the one who booked it.
        r.post("bookings/refund", q -> {
            JSONObject me = q.user();
            JSONObject b = mine(st, q.p("order_id"), me);
            if (!Json.s(b, "user_id").equals(Json.s(me, "id")) || !Json.s(b, "order_type").equals("executed")) {
                throw new Json.Fail("当前状态不能申请退款");
            }
            b.put("refund_reason", q.need("reason", "请填写退款原因"));
            b.put("order_type", "refunding");
            return Json.ok("msg", "退款申请已提交，请等待审核");
        });

        r.post("bookings/pay", q -> {
            JSONObject me = q.user();
            JSONObject b = mine(st, q.p("order_id"), me);
            if (!Json.s(b, "user_id").equals(Json.s(me, "id"))) {
                throw new Json.Fail("只有预约人可以支付");
            }
            if (!Json.s(b, "order_type").equals("passed")) {
                throw new Json.Fail("该订单当前不能支付");
            }
            return Json.ok("order_string", st.payOrder("booking", Json.s(b, "id"), payPrice(b),
                    Json.s(b, "theme_title"), q.p("payment_type")));
        });

        // The rating of an executed booking: order_id, score 1-5, content.
        r.post("comments", q -> {
            JSONObject me = q.user();
            JSONObject b = mine(st, q.p("order_id"), me);
            if (!Json.s(b, "user_id").equals(Json.s(me, "id")) || !Json.s(b, "order_type").equals("executed")) {
                throw new Json.Fail("当前状态不能评价");
            }
            int score = Json.toInt(q.p("score"));
            if (score < 1 || score > 5) {
                throw new Json.Fail("请选择评分");
            }
            String content = q.need("content", "请填写评价内容");
            JSONObject c = Json.obj("id", st.id(), "booking_id", Json.s(b, "id"), "user_id", Json.s(me, "id"),
                    "master_id", Json.s(b, "master_id"), "theme_title", Json.s(b, "theme_title"),
                    "score", String.valueOf(score), "content", content, "create_time", State.now());
            st.comments.add(c);
            b.put("order_type", "finished");
            JSONObject t = State.find(st.themes, "id", Json.s(b, "theme_id"));
            if (t != null) {
                int n = Json.i(t, "score_count");
                t.put("score", State.money((State.num(Json.s(t, "score")) * n + score) / (n + 1)));
                t.put("score_count", String.valueOf(n + 1));
            }
            return Json.ok("msg", "评价成功", "comment_id", Json.s(c, "id"));
        });
    }

    static List<String> states(String type) {
        if (type.equals("master")) {
            List<String> all = new ArrayList<String>(states("booking"));
            all.addAll(states("executed"));
            all.addAll(states("completed"));
            return all;
        }
        if (type.equals("executed")) {
            return Collections.singletonList("executed");
        }
        if (type.equals("completed")) {
            return Arrays.asList("finished", "denied", "refunding", "refunded", "seniority_untreated_cancelled",
                    "user_unpaid_cancelled");
        }
        return Arrays.asList("new", "passed", "paid");
    }

    /** A booking of mine (as the one who booked or the master), else a failure. */
    static JSONObject mine(State st, String id, JSONObject me) {
        JSONObject b = State.must(State.find(st.bookings, "id", id), "订单不存在");
        if (!Json.s(b, "user_id").equals(Json.s(me, "id")) && !Json.s(b, "master_id").equals(Json.s(me, "id"))) {
            throw new Json.Fail("订单不存在");
        }
        return b;
    }

    static JSONObject discount(JSONObject b) {
        if (b.getJSONObject("discount") == null) {
            b.put("discount", Json.obj("type", "0", "title", "", "color", "", "price", ""));
        }
        return b.getJSONObject("discount");
    }

    static double payPrice(JSONObject b) {
        String type = Json.s(discount(b), "type");
        if (type.equals("1") || type.equals("2")) {
            return State.num(Json.s(discount(b), "price"));
        }
        return State.num(Json.s(b, "price"));
    }

    /** OrderBean, as seen by me: the other side's name, face and IM account. */
    static JSONObject order(State st, JSONObject b, JSONObject me) {
        boolean master = Json.s(b, "master_id").equals(Json.s(me, "id"));
        JSONObject m = st.user(Json.s(b, "master_id"));
        JSONObject u = st.user(Json.s(b, "user_id"));
        JSONObject other = master ? u : m;
        double pay = payPrice(b);
        String type = Json.s(b, "order_type");
        JSONObject tips = st.seed.getJSONObject("order_tips");
        String tip = Json.s(tips, type) + (type.equals("denied") ? Json.s(b, "reason") : "");
        JSONObject o = Json.obj("order_id", Json.s(b, "id"), "order_type", type, "type", type,
                "is_booking_master", master ? "true" : "false", "user_id", Json.s(u, "id"),
                "name", Json.s(other, "name"), "face", Json.s(other, "face"), "identity", Json.s(m, "identity"),
                "master_name", Json.s(m, "name"), "easemob_name", Json.s(other, "im_account"),
                "yunxinID", Json.s(other, "im_account"), "theme_title", Json.s(b, "theme_title"),
                "price", Json.s(b, "price"), "order_price", State.money(pay), "time", Json.s(b, "time"),
                "total_contact_time", Json.s(b, "time"), "order_time", Json.s(b, "order_time"),
                "order_create_time", Json.s(b, "create_time"), "order_other", Json.s(b, "order_other"),
                "tip", tip, "discount", discount(b),
                "can_apply_refund", !master && type.equals("executed") ? "true" : "false");
        if (master) {
            o.put("income", State.money(pay * (1 - COMMISSION)));
            o.put("commission", State.money(pay * COMMISSION));
            o.put("commission_text", "平台服务费（" + Math.round(COMMISSION * 100) + "%）");
        }
        JSONObject c = State.find(st.comments, "booking_id", Json.s(b, "id"));
        if (c != null) {
            o.putAll(Json.obj("comment_id", Json.s(c, "id"), "comment_content", Json.s(c, "content"),
                    "comment_face", Json.s(u, "face"), "comment_name", Json.s(u, "name"),
                    "comment_time", Json.s(c, "create_time"), "comment_score", Json.s(c, "score"),
                    "comment_reply", Json.s(c, "reply_content"),
                    "can_reply_comment", master && Json.s(c, "reply_content").isEmpty()));
        }
        return o;
    }
}
