// Stand-in for the app's HTTP backend: a master's profile page, follow and unfollow, comments and
// the master's replies, the price check and booking a consultation.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class PersonRoutes {
    static final String[] ACTIVE = {"new", "passed", "paid"};

    private PersonRoutes() {
    }

    static void register(Router r, State st) {
        r.get("themes", q -> {
            JSONObject m = st.user(q.p("master_id"));
            if (!State.isMaster(m)) {
                throw new Json.Fail("前辈不存在");
            }
            String mid = Json.s(m, "id");
            List<Object> themes = new ArrayList<Object>();
            List<Object> arranges = new ArrayList<Object>();
            for (JSONObject t : st.onSale(mid)) {
                themes.add(themeModel(st, t));
                arranges.add(arrange(st, t, q));
            }
            if (arranges.isEmpty()) {
                arranges.add(Json.obj("subtitle", "暂无可预约的主题", "subTitle", "暂无可预约的主题", "can_booking", false));
            }
            List<String> images = new ArrayList<String>();
            for (Object p : Json.a(m, "pictures")) {
                images.add(Json.s((JSONObject) p, "url"));
            }
            List<Object> recommend = new ArrayList<Object>();
            for (JSONObject o : st.masters()) {
                if (o != m && recommend.size() < 3) {
                    recommend.add(st.masterModel(o, q.uid()));
                }
            }
            List<Object> latest = new ArrayList<Object>();
            for (JSONObject c : Json.page(commentsOf(st, mid), 1, 3)) {
                latest.add(comment(st, c, q.uid()));
            }
            return Json.ok("master_info", masterInfo(st, m, q.uid()),
                    "master_detail", Json.obj("career", Json.s(m, "career"), "images", images),
                    "themes", themes, "booking_arranges", arranges, "recommend_masters", recommend,
                    "comments", latest);
        });

        r.post("collections", q -> {
            JSONObject me = q.user();
            JSONObject m = st.user(q.p("master_id"));
            if (!State.isMaster(m)) {
                throw new Json.Fail("前辈不存在");
            }
            if (m == me) {
                throw new Json.Fail("不能关注自己");
            }
            if (!st.collected(Json.s(me, "id"), Json.s(m, "id"))) {
                st.collections.add(Json.obj("user_id", Json.s(me, "id"), "master_id", Json.s(m, "id"),
                        "create_time", State.now()));
            }
            return Json.ok("msg", "关注成功", "collect_status", "true",
                    "collect_count", String.valueOf(st.collectCount(Json.s(m, "id"))));
        });

        r.delete("collections/{}", q -> {
            JSONObject me = q.user();
            JSONObject found = null;
            for (JSONObject c : State.where(st.collections, "user_id", Json.s(me, "id"))) {
                if (Json.s(c, "master_id").equals(q.arg(0))) {
                    found = c;
                }
            }
            if (found == null) {
                throw new Json.Fail("尚未关注该前辈");
            }
            st.collections.remove(found);
            return Json.ok("msg", "已取消关注", "collect_status", "false",
                    "collect_count", String.valueOf(st.collectCount(q.arg(0))));
        });

        // Newest first, count at a time, older than last_comment_id; -1 when none are left.
        r.get("comments", q -> {
            List<JSONObject> all = commentsOf(st, q.p("master_id"));
            String last = q.p("last_comment_id");
            int count = q.p("count").isEmpty() ? 10 : Math.max(1, Json.toInt(q.p("count")));
            List<JSONObject> older = new ArrayList<JSONObject>();
            for (JSONObject c : all) {
                if (last.isEmpty() || Json.i(c, "id") < Json.toInt(last)) {
                    older.add(c);
                }
            }
            List<JSONObject> page = Json.page(older, 1, count);
            List<Object> out = new ArrayList<Object>();
            for (JSONObject c : page) {
                out.add(comment(st, c, q.uid()));
            }
            boolean more = older.size() > page.size();
            return Json.ok("comments", out, "last_comment_id", more ? Json.i(page.get(page.size() - 1), "id") : -1);
        });

        r.post("comments/reply_comment", q -> {
            JSONObject me = q.user();
            JSONObject c = State.must(State.find(st.comments, "id", q.p("comment_id")), "评论不存在");
            if (!Json.s(c, "master_id").equals(Json.s(me, "id"))) {
                throw new Json.Fail("只能回复自己收到的评论");
            }
            if (!Json.s(c, "reply_content").isEmpty()) {
                throw new Json.Fail("该评论已回复");
            }
            String content = q.need("content", "请输入回复内容");
            if (content.length() < 2 || content.length() > 300) {
                throw new Json.Fail("回复内容为2-300字");
            }
            c.put("reply_content", content);
            c.put("reply_date", State.now());
            return Json.ok("msg", "回复成功");
        });

        // The client's price and offer against the theme's own now.
        r.post("themes/check_theme_change", q -> {
            JSONObject t = State.must(State.find(st.themes, "id", q.p("id")), "主题不存在");
            if (!Json.s(t, "status").equals("passed")) {
                throw new Json.Fail("该主题已下架");
            }
            JSONObject d = st.discount(t);
            boolean priceChanged = State.num(q.p("price")) != State.num(Json.s(t, "price"));
            boolean offerChanged = !q.p("discount_type").equals(Json.s(d, "type"))
                    && !(q.p("discount_type").isEmpty() && Json.s(d, "type").equals("0"));
            if (priceChanged || offerChanged) {
                return Json.ok("need_confirm", true, "msg", "该主题价格已变更为" + State.money(st.payPrice(t, d))
                        + "元，是否继续预约？");
            }
            return Json.ok("need_confirm", false, "msg", "");
        });

        // order_time is the id of one of the master's time slots; a slot taken by an open booking
        // cannot be booked again.
        r.post("bookings", q -> {
            JSONObject me = q.user();
            JSONObject t = State.must(State.find(st.themes, "id", q.p("theme_id")), "主题不存在");
            if (!Json.s(t, "status").equals("passed")) {
                throw new Json.Fail("该主题已下架");
            }
            String mid = Json.s(t, "master_id");
            if (mid.equals(Json.s(me, "id"))) {
                throw new Json.Fail("不能预约自己的主题");
            }
            JSONObject m = st.user(mid);
            JSONObject slot = State.find(Json.a(m, "time_slots").toJavaList(JSONObject.class), "id", q.p("order_time"));
            if (slot == null) {
                throw new Json.Fail("请选择时间");
            }
            if (slotTaken(st, mid, Json.s(slot, "id"))) {
                throw new Json.Fail("该时间已被预约，请选择其他时间");
            }
            for (JSONObject b : State.where(st.bookings, "user_id", Json.s(me, "id"))) {
                if (Json.s(b, "theme_id").equals(Json.s(t, "id")) && active(b)) {
                    throw new Json.Fail("您已预约过该主题");
                }
            }
            JSONObject d = st.discount(t);
            JSONObject b = Json.obj("id", st.id(), "user_id", Json.s(me, "id"), "master_id", mid,
                    "theme_id", Json.s(t, "id"), "theme_title", Json.s(t, "title"), "price", Json.s(t, "price"),
                    "time", Json.s(t, "time"), "discount", Json.pick(d, "type", "title", "color", "price"),
                    "slot_id", Json.s(slot, "id"), "order_time", Json.s(slot, "time_tag"),
                    "order_other", q.p("order_other"), "order_type", "new", "create_time", State.now());
            st.bookings.add(b);
            ImServer.bookingNotice(st, b, "new_booking");
            return Json.ok("msg", "预约成功，请等待前辈确认", "order_id", Json.s(b, "id"));
        });
    }

    static boolean active(JSONObject b) {
        for (String s : ACTIVE) {
            if (Json.s(b, "order_type").equals(s)) {
                return true;
            }
        }
        return false;
    }

    static boolean slotTaken(State st, String masterId, String slotId) {
        for (JSONObject b : State.where(st.bookings, "master_id", masterId)) {
            if (Json.s(b, "slot_id").equals(slotId) && active(b)) {
                return true;
            }
        }
        return false;
    }

    /** Master_info. */
    static JSONObject masterInfo(State st, JSONObject m, String viewerId) {
        String id = Json.s(m, "id");
        return Json.obj("id", id, "name", Json.s(m, "name"), "identity", Json.s(m, "identity"),
                "city", Json.s(m, "city"), "country", Json.s(m, "country"), "career", Json.s(m, "career"),
                "email", Json.s(m, "email"), "work_company", Json.s(m, "work_company"),
                "sex", "1".equals(Json.s(m, "sex")) ? 1 : 0, "face", Json.s(m, "face"),
                "original_face", Json.s(m, "face"), "answer_open", Json.b(m, "answer_open") ? "true" : "false",
                "collect_status", st.collected(viewerId, id) ? "true" : "false",
                "collect_count", String.valueOf(st.collectCount(id)), "call_count", Json.s(m, "call_count"),
                "total_call_minute", Json.s(m, "total_call_minute"));
    }

    /** ThemesModel. */
    static JSONObject themeModel(State st, JSONObject t) {
        JSONObject industry = st.tag(Json.s(t, "industry"));
        JSONObject arrangement = arrangement(st, Json.s(t, "other"));
        List<Object> tags = new ArrayList<Object>();
        if (industry != null) {
            tags.add(Json.obj("tag", Json.s(industry, "title"), "color", Json.s(industry, "color")));
        }
        return Json.obj("id", Json.s(t, "id"), "title", Json.s(t, "title"), "description", Json.s(t, "description"),
                "content", Json.s(t, "content"), "price", Json.s(t, "price"), "time", Json.s(t, "time"),
                "score", Json.i(t, "score"), "score_count", Json.s(t, "score_count"),
                "booking_types", Collections.singletonList(Json.obj("time", Json.s(t, "time"), "price", Json.s(t, "price"))),
                "discount", Json.pick(st.discount(t), "type", "title", "color", "price"),
                "discount_type", Json.s(t, "discount_type"), "theme_tags", tags, "industry", Json.s(t, "industry"),
                "other", Json.s(arrangement, "time_tag"), "otherId", Json.s(t, "other"), "select", false);
    }

    static JSONObject arrangement(State st, String id) {
        for (Object o : st.seed.getJSONArray("theme_time_arrangements")) {
            if (Json.s((JSONObject) o, "id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return new JSONObject();
    }

    /** A theme's booking card (ReservertionBean): the master's free time slots. */
    static JSONObject arrange(State st, JSONObject t, Req q) {
        String mid = Json.s(t, "master_id");
        List<Object> free = new ArrayList<Object>();
        for (Object o : Json.a(st.user(mid), "time_slots")) {
            JSONObject slot = (JSONObject) o;
            if (!slotTaken(st, mid, Json.s(slot, "id"))) {
                free.add(Json.obj("id", Json.s(slot, "id"), "time_tag", Json.s(slot, "time_tag"), "select", false));
            }
        }
        String bookedId = "";
        for (JSONObject b : State.where(st.bookings, "user_id", q.uid())) {
            if (Json.s(b, "theme_id").equals(Json.s(t, "id")) && active(b)) {
                bookedId = Json.s(b, "id");
            }
        }
        String why = mid.equals(q.uid()) ? "不能预约自己的主题"
                : free.isEmpty() ? "前辈暂无可预约时间" : !bookedId.isEmpty() ? "您已预约过该主题" : "";
        return Json.obj("theme_id", Json.s(t, "id"), "title", Json.s(t, "title"), "theme_price", Json.s(t, "price"),
                "theme_time", Json.s(t, "time"), "can_booking", why.isEmpty(), "subTitle", why,
                "subtitle", Json.s(st.seed, "booking_subtitle"), "booking_order_id", bookedId,
                "theme_arrangements", free, "discount", Json.pick(st.discount(t), "type", "title", "color", "price"));
    }

    static List<JSONObject> commentsOf(State st, String masterId) {
        List<JSONObject> all = State.where(st.comments, "master_id", masterId);
        all.sort((a, b) -> Integer.compare(Json.i(b, "id"), Json.i(a, "id")));
        return all;
    }

    /** CommentsModel; the master may reply to one not yet replied. */
    static JSONObject comment(State st, JSONObject c, String viewerId) {
        JSONObject u = st.user(Json.s(c, "user_id"));
        JSONObject m = st.user(Json.s(c, "master_id"));
        boolean replied = !Json.s(c, "reply_content").isEmpty();
        JSONObject o = Json.obj("id", Json.s(c, "id"), "name", Json.s(u, "name"), "face", Json.s(u, "face"),
                "content", Json.s(c, "content"), "time", Json.s(c, "create_time"),
                "theme_title", Json.s(c, "theme_title"), "score", Json.s(c, "score"),
                "can_reply_comment", !replied && Json.s(c, "master_id").equals(viewerId));
        if (replied) {
            o.put("comment_reply", Json.obj("reply_content", Json.s(c, "reply_content"),
                    "reply_name", Json.s(m, "name"), "reply_date", Json.s(c, "reply_date")));
        }
        return o;
    }
}
