// Stand-in for the app's HTTP backend: income summary, income orders by state, bound payout
// accounts, binding WeChat, cash-out records. Incomes are computed from the bookings
// and answers in state: balance_type 1 trading (paid, not done), 2 settling (done, not settled),
// 3 settled; order_type 1 consultations, 2 Q&A.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class IncomeRoutes {
    /** The master's share of a consultation or an answer; a view's price goes half to the master, half to the asker. */
    static final double SHARE = 1 - OrderRoutes.COMMISSION;

    private IncomeRoutes() {
    }

    static void register(Router r, State st) {
        r.get("bank_accounts/incomes_v1", q -> {
            JSONObject me = q.user();
            return Json.ok("account", Json.obj("update_time", State.now(),
                    "trading", State.money(total(st, me, "1")), "settling", State.money(total(st, me, "2")),
                    "settled", State.money(total(st, me, "3"))));
        });

        r.get("bank_accounts", q -> {
            JSONObject me = q.user();
            List<Object> cards = new ArrayList<Object>();
            for (Object o : Json.a(me, "cards")) {
                JSONObject c = (JSONObject) o;
                cards.add(Json.obj("type", Json.i(c, "type"), "user_name", Json.s(c, "user_name"),
                        "card_number", Json.s(c, "card_number"), "bank_name", Json.s(c, "bank_name")));
            }
            return Json.ok("has_card", !cards.isEmpty(), "bank_cards", Json.write(cards));
        });

        // Binding WeChat (type 2) as the payout account; an unverified user is sent to verify
        // first (100003 with the page's url).
        r.post("bank_accounts", q -> {
            JSONObject me = q.user();
            if (!q.p("type").equals("2")) {
                throw new Json.Fail("暂不支持该账户类型");
            }
            String openid = q.need("card_number", "微信授权失败，请重试");
            for (JSONObject u : st.users) {
                JSONObject w = weChat(u);
                if (u != me && w != null && Json.s(w, "card_number").equals(openid)) {
                    throw new Json.Fail("该微信已绑定其他账号");
                }
            }
            if (!Json.b(me, "verified")) {
                throw new Json.Fail("100003", "请先完成实名认证", Json.obj("url", Json.s(st.seed, "verify_url")));
            }
            JSONObject old = weChat(me);
            if (old != null) {
                Json.a(me, "cards").remove(old);
            }
            Json.a(me, "cards").add(Json.obj("type", 2, "user_name", q.p("user_name"), "card_number", openid,
                    "bank_name", q.p("bank_name"), "face", q.p("oauth_face"), "create_time", State.now()));
            return Json.ok("msg", "绑定成功");
        });

        r.get("balances/index_v1", q -> {
            JSONObject me = q.user();
            String balance = balanceType(q.p("balance_type"));
            String orderType = q.p("order_type").equals("1") ? "1" : "2";
            List<JSONObject> rows = new ArrayList<JSONObject>();
            double themeMoney = 0;
            double answerMoney = 0;
            int themeCount = 0;
            int answerCount = 0;
            for (JSONObject row : incomes(st, me)) {
                if (!Json.s(row, "balance_type").equals(balance)) {
                    continue;
                }
                if (Json.s(row, "kind").equals("1")) {
                    themeMoney += State.num(Json.s(row, "total_money"));
                    themeCount++;
                } else {
                    answerMoney += State.num(Json.s(row, "total_money"));
                    answerCount++;
                }
                if (Json.s(row, "kind").equals(orderType)) {
                    rows.add(row);
                }
            }
            List<Object> page = new ArrayList<Object>();
            for (JSONObject row : Json.page(rows, q.page(), HomeRoutes.PAGE)) {
                JSONObject o = (JSONObject) row.clone();
                o.remove("kind");
                o.remove("balance_type");
                page.add(o);
            }
            return Json.ok("income", Json.obj("total_money", State.money(themeMoney + answerMoney),
                    "balance_date_remark", Json.s(st.seed, "balance_date_remark"),
                    "theme_order_money", State.money(themeMoney), "theme_order_count", String.valueOf(themeCount),
                    "answer_order_money", State.money(answerMoney), "answer_order_count", String.valueOf(answerCount),
                    "orders", page),
                    "balance_text", Json.s(st.seed, "balance_text"),
                    "total_page", Json.totalPages(rows.size(), HomeRoutes.PAGE));
        });

        r.get("balances/records", q -> {
            JSONObject me = q.user();
            List<JSONObject> mine = State.where(st.records, "user_id", Json.s(me, "id"));
            List<Object> page = new ArrayList<Object>();
            for (JSONObject c : Json.page(mine, q.page(), HomeRoutes.PAGE)) {
                page.add(Json.pick(c, "status_text", "start_time", "end_time", "money", "income", "commission_fee",
                        "bank_name", "bank_account", "tax"));
            }
            return Json.ok("records", page, "total_page", Json.totalPages(mine.size(), HomeRoutes.PAGE));
        });
    }

    /** The user's bound WeChat account, if any. */
    static JSONObject weChat(JSONObject u) {
        for (Object o : Json.a(u, "cards")) {
            if (Json.i((JSONObject) o, "type") == 2) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static String balanceType(String t) {
        return t.equals("trading") ? "1" : t.equals("trade") ? "2" : t.equals("traded") ? "3" : t;
    }

    static double total(State st, JSONObject me, String balance) {
        double sum = 0;
        for (JSONObject row : incomes(st, me)) {
            if (Json.s(row, "balance_type").equals(balance)) {
                sum += State.num(Json.s(row, "total_money"));
            }
        }
        return sum;
    }

    /** Every income row of the user, newest first: consultations, answers, and shares of views. */
    static List<JSONObject> incomes(State st, JSONObject me) {
        String id = Json.s(me, "id");
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject b : State.where(st.bookings, "master_id", id)) {
            String type = Json.s(b, "order_type");
            String balance = type.equals("paid") || type.equals("executed") ? "1"
                    : type.equals("finished") ? (Json.b(b, "settled") ? "3" : "2") : null;
            if (balance != null && OrderRoutes.payPrice(b) > 0) {
                JSONObject u = st.user(Json.s(b, "user_id"));
                out.add(Json.obj("kind", "1", "balance_type", balance, "order_id", Json.s(b, "id"),
                        "order_price", State.money(OrderRoutes.payPrice(b) * SHARE),
                        "total_money", State.money(OrderRoutes.payPrice(b) * SHARE),
                        "theme_title", Json.s(b, "theme_title"), "name", Json.s(u, "name"), "face", Json.s(u, "face"),
                        "order_type", type, "style_type", 2));
            }
        }
        for (JSONObject a : st.questions) {
            boolean master = Json.s(a, "master_id").equals(id);
            boolean asker = Json.s(a, "asker_id").equals(id);
            String status = Json.s(a, "status");
            if (!(master || asker) || !(status.equals("paid") || status.equals("finished"))) {
                continue;
            }
            double views = 0;
            int seen = 0;
            for (JSONObject v : State.where(st.views, "answer_id", Json.s(a, "id"))) {
                if (Json.s(v, "status").equals("paid")) {
                    views += State.num(Json.s(v, "price")) / 2;
                    seen++;
                }
            }
            String balance = status.equals("paid") ? "1" : Json.b(a, "settled") ? "3" : "2";
            double answer = master ? State.num(Json.s(a, "price")) * SHARE : 0;
            if (answer + views <= 0) {
                continue;
            }
            JSONObject other = st.user(Json.s(a, master ? "asker_id" : "master_id"));
            out.add(Json.obj("kind", "2", "balance_type", balance, "order_id", Json.s(a, "id"),
                    "style_type", master ? 2 : 1, "face", Json.s(other, "face"), "title", Json.s(a, "title"),
                    "content", Json.s(a, "content"), "see_count", String.valueOf(seen),
                    "answer_money", master ? State.money(answer) : "", "view_money", State.money(views),
                    "total_money", State.money(answer + views), "order_type", status));
        }
        return out;
    }
}
