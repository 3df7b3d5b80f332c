// Stand-in for the app's HTTP backend: paid Q&A. A question is an order: unpaid (its
// pay order stays unpaid here) -> paid (free questions start here) -> finished when the master
// answers. Others see a finished answer after paying for a view (user_answers), unless it was free.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class QuestionRoutes {
    static final String ANONYMOUS = "匿名用户";

    private QuestionRoutes() {
    }

    static void register(Router r, State st) {
        r.get("answers/new", q -> {
            JSONObject m = answering(st, q.p("master_id"));
            List<Object> answers = new ArrayList<Object>();
            for (JSONObject a : finishedOf(st, Json.s(m, "id"))) {
                answers.add(Json.pick(related(st, a), "id", "title", "good_count", "bad_count", "status_text", "see_count"));
            }
            String price = Json.s(m, "answer_price");
            return Json.ok("price", price, "price_text", "￥" + price + "元", "tip", Json.s(st.seed, "question_tip"),
                    "answers", answers);
        });

        r.post("answers/check_answer_price", q -> {
            q.user();
            JSONObject m = answering(st, q.p("user_id"));
            String now = Json.s(m, "answer_price");
            if (State.num(now) != State.num(q.p("price"))) {
                return Json.ok("need_confirm", true, "msg", "前辈的提问价格已变更为" + now + "元，是否继续提问？");
            }
            return Json.ok("need_confirm", false, "msg", "");
        });

        r.post("answers", q -> {
            JSONObject me = q.user();
            JSONObject m = answering(st, q.p("master_id"));
            if (m == me) {
                throw new Json.Fail("不能向自己提问");
            }
            String title = q.need("title", "请输入问题内容");
            if (title.length() < 6 || title.length() > 500) {
                throw new Json.Fail("问题内容为6-500字");
            }
            double price = State.num(Json.s(m, "answer_price"));
            JSONObject a = Json.obj("id", st.id(), "asker_id", Json.s(me, "id"), "master_id", Json.s(m, "id"),
                    "title", title, "anonymous", q.p("anonymous").equals("1"), "price", State.money(price),
                    "status", price > 0 ? "unpaid" : "paid", "content", "", "see_count", "0", "good_count", "0",
                    "bad_count", "0", "create_time", State.now());
            st.questions.add(a);
            return Json.ok("msg", price > 0 ? "请支付提问费用" : "提问成功，请等待前辈回答",
                    "order_id", Json.s(a, "id"), "need_pay", price > 0);
        });

        r.post("answers/pay", q -> {
            JSONObject me = q.user();
            JSONObject a = State.must(State.find(st.questions, "id", q.p("order_id")), "订单不存在");
            if (!Json.s(a, "asker_id").equals(Json.s(me, "id"))) {
                throw new Json.Fail("订单不存在");
            }
            if (!Json.s(a, "status").equals("unpaid")) {
                throw new Json.Fail("该订单无需支付");
            }
            return Json.ok("order_string", st.payOrder("question", Json.s(a, "id"), State.num(Json.s(a, "price")),
                    "向" + Json.s(st.user(Json.s(a, "master_id")), "name") + "提问", q.p("payment_type")));
        });

        // QuestionDetailModel: the answer in full for the asker, the master, a paid viewer, or
        // anyone when the question was free; else its first words and need_pay.
        r.get("answers/{}", q -> {
            JSONObject a = State.must(State.find(st.questions, "id", q.arg(0)), "问题不存在");
            String me = q.uid();
            boolean isMaster = Json.s(a, "master_id").equals(me);
            boolean isAsker = Json.s(a, "asker_id").equals(me);
            boolean finished = Json.s(a, "status").equals("finished");
            if (!finished && !isMaster && !isAsker) {
                throw new Json.Fail("该问题尚未回答");
            }
            boolean open = isMaster || isAsker || paidView(st, a, me) || State.num(Json.s(a, "price")) == 0;
            if (finished && open && !isMaster) {
                a.put("see_count", String.valueOf(Json.i(a, "see_count") + 1));
            }
            if (isAsker) {
                a.put("asker_seen", true);
            }
            JSONObject m = st.user(Json.s(a, "master_id"));
            String content = Json.s(a, "content");
            if (!open && content.length() > 12) {
                content = content.substring(0, 12) + "……";
            }
            boolean canVote = finished && !isMaster && !me.isEmpty() && open;
            JSONObject answer = Json.obj("id", Json.s(a, "id"), "title", Json.s(a, "title"),
                    "face", Json.s(m, "face"), "name", Json.s(m, "name"), "identity", Json.s(m, "identity"),
                    "price", "￥" + Json.s(a, "price") + "元", "seniority_id", Json.s(m, "id"),
                    "seniority_face", Json.s(m, "face"), "share_title", Json.s(a, "title"),
                    "share_content", Json.s(m, "name") + "回答了这个问题", "content", content,
                    "see_count", Json.s(a, "see_count"), "good_count", Json.s(a, "good_count"),
                    "bad_count", Json.s(a, "bad_count"), "need_pay", finished && !open,
                    "need_evaluation", canVote, "evaluation", Json.i(a.getJSONObject("votes"), me));
            List<Object> relatedRows = new ArrayList<Object>();
            for (JSONObject o : finishedOf(st, Json.s(m, "id"))) {
                if (o != a && relatedRows.size() < 5) {
                    relatedRows.add(related(st, o));
                }
            }
            List<Object> viewers = new ArrayList<Object>();
            for (JSONObject v : State.where(st.views, "answer_id", Json.s(a, "id"))) {
                if (Json.s(v, "status").equals("paid")) {
                    viewers.add(Json.obj("face", Json.s(st.user(Json.s(v, "user_id")), "face")));
                }
            }
            return Json.ok("is_answer", isMaster, "is_questioner", isAsker, "answer", answer,
                    "related_answers", relatedRows, "answer_viewers", viewers);
        });

        // A vote (1 good, 2 bad) by the asker or a paid viewer, once.
        r.post("answers/comment", q -> {
            JSONObject me = q.user();
            JSONObject a = State.must(State.find(st.questions, "id", q.p("order_id")), "问题不存在");
            String uid = Json.s(me, "id");
            boolean open = Json.s(a, "asker_id").equals(uid) || paidView(st, a, uid) || State.num(Json.s(a, "price")) == 0;
            if (!Json.s(a, "status").equals("finished") || Json.s(a, "master_id").equals(uid) || !open) {
                throw new Json.Fail("您不能评价该回答");
            }
            String ev = q.p("evaluation");
            if (!ev.equals("1") && !ev.equals("2")) {
                throw new Json.Fail("请选择评价");
            }
            JSONObject votes = a.getJSONObject("votes");
            if (votes == null) {
                votes = new JSONObject();
                a.put("votes", votes);
            }
            if (votes.containsKey(uid)) {
                throw new Json.Fail("您已经评价过了");
            }
            votes.put(uid, Integer.parseInt(ev));
            String key = ev.equals("1") ? "good_count" : "bad_count";
            a.put(key, String.valueOf(Json.i(a, key) + 1));
            return Json.ok("msg", "评价成功");
        });

        // An order to see an answer; an unpaid one of mine is handed out again.
        r.post("user_answers", q -> {
            JSONObject me = q.user();
            JSONObject a = State.must(State.find(st.questions, "id", q.p("answer_id")), "问题不存在");
            String uid = Json.s(me, "id");
            if (!Json.s(a, "status").equals("finished")) {
                throw new Json.Fail("该问题尚未回答");
            }
            if (Json.s(a, "asker_id").equals(uid) || Json.s(a, "master_id").equals(uid) || paidView(st, a, uid)
                    || State.num(Json.s(a, "price")) == 0) {
                throw new Json.Fail("您已可以查看该回答");
            }
            for (JSONObject v : State.where(st.views, "user_id", uid)) {
                if (Json.s(v, "answer_id").equals(Json.s(a, "id"))) {
                    return Json.ok("order_id", Json.s(v, "id"), "price", Json.s(v, "price"));
                }
            }
            JSONObject v = Json.obj("id", st.id(), "user_id", uid, "answer_id", Json.s(a, "id"),
                    "price", Json.s(st.seed, "view_price"), "status", "unpaid", "create_time", State.now());
            st.views.add(v);
            return Json.ok("order_id", Json.s(v, "id"), "price", Json.s(v, "price"));
        });

        r.post("user_answers/pay", q -> {
            JSONObject me = q.user();
            JSONObject v = State.must(State.find(st.views, "id", q.p("order_id")), "订单不存在");
            if (!Json.s(v, "user_id").equals(Json.s(me, "id"))) {
                throw new Json.Fail("订单不存在");
            }
            if (!Json.s(v, "status").equals("unpaid")) {
                throw new Json.Fail("该订单无需支付");
            }
            return Json.ok("order_string", st.payOrder("answer view", Json.s(v, "id"), State.num(Json.s(v, "price")),
                    "查看回答", q.p("payment_type")));
        });

        // type 1: my questions; 2: questions to me; 3: answers I paid to see.
        r.get("answers", q -> {
            JSONObject me = q.user();
            String uid = Json.s(me, "id");
            String type = q.p("type");
            List<JSONObject> list = new ArrayList<JSONObject>();
            if (type.equals("3")) {
                for (JSONObject v : State.where(st.views, "user_id", uid)) {
                    JSONObject a = State.find(st.questions, "id", Json.s(v, "answer_id"));
                    if (a != null && Json.s(v, "status").equals("paid")) {
                        list.add(a);
                    }
                }
            } else {
                list = State.where(st.questions, type.equals("2") ? "master_id" : "asker_id", uid);
                if (type.equals("2")) {
                    list.removeIf(a -> Json.s(a, "status").equals("unpaid"));
                }
            }
            Collections.reverse(list);
            List<Object> rows = new ArrayList<Object>();
            for (JSONObject a : Json.page(list, q.page(), HomeRoutes.PAGE)) {
                rows.add(type.equals("3") ? related(st, a) : mine(st, a, type.equals("2")));
            }
            int newAnswers = 0;
            int toAnswer = 0;
            for (JSONObject a : st.questions) {
                if (Json.s(a, "asker_id").equals(uid) && Json.s(a, "status").equals("finished") && !Json.b(a, "asker_seen")) {
                    newAnswers++;
                }
                if (Json.s(a, "master_id").equals(uid) && Json.s(a, "status").equals("paid")) {
                    toAnswer++;
                }
            }
            List<Object> tips = new ArrayList<Object>();
            tips.add(Json.obj("type", "1", "tip_number", newAnswers));
            if (State.isMaster(me)) {
                tips.add(Json.obj("type", "2", "tip_number", toAnswer));
            }
            return Json.ok("answers", rows, "tips", tips, "total_page", Json.totalPages(list.size(), HomeRoutes.PAGE));
        });

        // The question as the master sees it before answering.
        r.get("answers/answer", q -> {
            JSONObject me = q.user();
            JSONObject a = State.must(State.find(st.questions, "id", q.p("order_id")), "问题不存在");
            if (!Json.s(a, "master_id").equals(Json.s(me, "id"))) {
                throw new Json.Fail("只有被提问的前辈可以回答");
            }
            JSONObject asker = st.user(Json.s(a, "asker_id"));
            boolean anon = Json.b(a, "anonymous");
            return Json.ok("answer_status", Json.s(a, "status"), "answer", Json.obj("title", Json.s(a, "title"),
                    "name", anon ? ANONYMOUS : Json.s(asker, "name"), "identity", anon ? "" : Json.s(asker, "identity"),
                    "price", "￥" + Json.s(a, "price") + "元", "face", anon ? "" : Json.s(asker, "face")));
        });

        r.put("answers/{}", q -> {
            JSONObject me = q.user();
            JSONObject a = State.must(State.find(st.questions, "id", q.arg(0)), "问题不存在");
            if (!Json.s(a, "master_id").equals(Json.s(me, "id"))) {
                throw new Json.Fail("只有被提问的前辈可以回答");
            }
            String status = Json.s(a, "status");
            if (!status.equals("paid")) {
                throw new Json.Fail(status.equals("finished") ? "该问题已回答" : status.equals("unpaid")
                        ? "该问题尚未支付" : "该问题已关闭");
            }
            String content = q.need("content", "请输入回答内容");
            if (content.length() < 10 || content.length() > 2000) {
                throw new Json.Fail("回答字数为10-2000字");
            }
            a.put("content", content);
            a.put("status", "finished");
            a.put("answer_time", State.now());
            return Json.ok("msg", "回答成功");
        });

        r.get("answer_prices", q -> {
            JSONObject me = master(q);
            List<Object> prices = new ArrayList<Object>();
            for (Object p : st.seed.getJSONArray("answer_prices")) {
                prices.add(Json.obj("price", p.toString(), "price_text", p + "元",
                        "select", p.toString().equals(Json.s(me, "answer_price"))));
            }
            return Json.ok("answer_open", Json.b(me, "answer_open"), "tip", Json.s(st.seed, "answer_price_tip"),
                    "answer_price", Json.s(me, "answer_price"), "answer_prices", prices);
        });

        r.post("user_answer_settings", q -> {
            JSONObject me = master(q);
            String price = q.need("price", "请选择价格");
            double p = State.num(price);
            // 0 is a free Q&A (the app asks such a master for free, and preselects a saved 0)
            if (p < 0 || p > 500) {
                throw new Json.Fail("提问价格需在0-500元之间");
            }
            if (IncomeRoutes.weChat(me) == null) {
                throw new Json.Fail("请先绑定微信");
            }
            me.put("answer_price", State.money(p));
            me.put("answer_open", true);
            return Json.ok("msg", "问答功能已经开启");
        });

        r.post("user_answer_settings/answer_setting_destroy", q -> {
            master(q).put("answer_open", false);
            return Json.ok("msg", "问答功能已经关闭");
        });

        r.get("arrangement_tips", q -> {
            JSONObject tip = st.seed.getJSONObject("arrangement_tips").getJSONObject(q.p("genre"));
            if (tip == null) {
                throw new Json.Fail("内容不存在");
            }
            return Json.ok("title", Json.s(tip, "title"), "arrangement_tip", Json.s(tip, "arrangement_tip"));
        });
    }

    static JSONObject master(Req q) {
        JSONObject me = q.user();
        if (!State.isMaster(me)) {
            throw new Json.Fail("只有前辈可以设置问答");
        }
        return me;
    }

    /** A master who takes questions now. */
    static JSONObject answering(State st, String id) {
        JSONObject m = st.user(id);
        if (!State.isMaster(m)) {
            throw new Json.Fail("前辈不存在");
        }
        if (!Json.b(m, "answer_open")) {
            throw new Json.Fail("该前辈暂未开启问答");
        }
        return m;
    }

    static List<JSONObject> finishedOf(State st, String masterId) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject a : State.where(st.questions, "master_id", masterId)) {
            if (Json.s(a, "status").equals("finished")) {
                out.add(a);
            }
        }
        Collections.reverse(out);
        return out;
    }

    static boolean paidView(State st, JSONObject a, String uid) {
        for (JSONObject v : State.where(st.views, "user_id", uid)) {
            if (Json.s(v, "answer_id").equals(Json.s(a, "id")) && Json.s(v, "status").equals("paid")) {
                return true;
            }
        }
        return false;
    }

    static String statusText(JSONObject a) {
        return Json.s(Json.obj("unpaid", "待支付", "paid", "待回答", "finished", "已回答", "refunded", "已退款"),
                Json.s(a, "status"));
    }

    /** RelatedAnswers: a finished answer in a list. */
    static JSONObject related(State st, JSONObject a) {
        JSONObject m = st.user(Json.s(a, "master_id"));
        return Json.obj("id", Json.s(a, "id"), "title", Json.s(a, "title"), "face", Json.s(m, "face"),
                "name", Json.s(m, "name"), "identity", Json.s(m, "identity"), "see_count", Json.s(a, "see_count"),
                "good_count", Json.s(a, "good_count"), "bad_count", Json.s(a, "bad_count"),
                "status_text", statusText(a));
    }

    /** MyQuestionModel: my question (the master's face) or one to me (the asker's, unless anonymous). */
    static JSONObject mine(State st, JSONObject a, boolean toMe) {
        JSONObject other = st.user(Json.s(a, toMe ? "asker_id" : "master_id"));
        boolean hide = toMe && Json.b(a, "anonymous");
        return Json.obj("id", Json.s(a, "id"), "title", Json.s(a, "title"), "content", Json.s(a, "content"),
                "face", hide ? "" : Json.s(other, "face"), "name", hide ? ANONYMOUS : Json.s(other, "name"),
                "status", Json.s(a, "status"), "status_text", statusText(a), "see_count", Json.s(a, "see_count"),
                "good_count", Json.s(a, "good_count"), "bad_count", Json.s(a, "bad_count"));
    }
}
