// Stand-in for the app's HTTP backend: the account hub, profile editing, settings, feedback, help,
// privacy, join us and a user's card.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(Router r, State st) {
        r.get("users/user_info", q -> {
            JSONObject me = q.user();
            JSONObject res = Json.ok("userInfo", st.userInfo(me));
            if (q.p("need_tip").equals("1")) {
                res.put("tips", tips(st, me));
            }
            return res;
        });

        // Form or multipart: user[...] fields, an optional avatar file, picture ids "id,id,".
        r.post("users/update_info", q -> {
            JSONObject me = q.user();
            String[] keys = {"name", "sex", "identity", "career", "city", "country", "work_company"};
            if (q.params.containsKey("user[name]") && q.p("user[name]").isEmpty()) {
                throw new Json.Fail("请填写姓名");
            }
            for (String k : keys) {
                if (q.params.containsKey("user[" + k + "]")) {
                    me.put(k, q.p("user[" + k + "]"));
                }
            }
            Req.Upload avatar = q.files.get("profile_image_url");
            if (avatar != null) {
                me.put("face", st.keep(avatar));
            }
            if (q.params.containsKey("pictures")) {
                me.put("pictures", pictures(st, q.p("pictures")));
            }
            ImServer.account(me);
            return Json.ok("msg", "保存成功", "face", Json.s(me, "face"));
        });

        // A master's own profile as the edit screen reads it (ZalroTroUserInfoModel).
        r.get("users/get_user_info", q -> {
            JSONObject me = q.user();
            JSONObject info = Json.obj("user_id", Json.s(me, "id"), "name", Json.s(me, "name"),
                    "face", Json.s(me, "face"), "identity", Json.s(me, "identity"), "career", Json.s(me, "career"),
                    "work_company", Json.s(me, "work_company"), "city", Json.s(me, "city"),
                    "country", Json.s(me, "country"), "seniority", State.isMaster(me),
                    "pictures", Json.a(me, "pictures"));
            return Json.ok("user_info", info, "last_check_info", Json.pick(info, "name", "face", "identity",
                    "career", "city", "country", "pictures"), "can_update_info", true);
        });

        // Anyone's short card; the id may also be the IM account (chat avatars).
        r.get("users/{}", q -> {
            JSONObject u = State.must(st.user(q.arg(0)), "用户不存在");
            return Json.ok("user_info", Json.pick(st.userInfo(u), "user_id", "name", "profile_image_url", "face",
                    "identity", "career", "city", "country", "type"));
        });

        // A picture for the public profile, kept until the profile is saved.
        r.post("pictures/create_check_picture", q -> {
            q.user();
            return Json.ok("msg", "上传成功", "picture", Json.pick(st.picture(q, "file"), "id", "url"));
        });

        r.get("app_versions", q -> {
            JSONObject v = st.seed.getJSONObject("app_version");
            String mine = q.p("token[app_version]");
            boolean update = newer(Json.s(v, "version"), mine);
            return Json.ok("update", update, "require_flag", update && newer(Json.s(v, "min_version"), mine),
                    "title", Json.s(v, "title"), "update_log", Json.s(v, "update_log"), "path", Json.s(v, "path"),
                    "version", Json.s(v, "version"));
        });

        r.post("opinions", q -> {
            String content = q.need("error_info", "请填写反馈内容");
            String contact = q.need("contact", "请填写联系方式");
            st.opinions.add(Json.obj("id", st.id(), "user_id", q.uid(), "type", q.p("type"),
                    "contact", contact, "error_info", content, "create_time", State.now()));
            return Json.ok("msg", "提交成功，感谢您的反馈");
        });

        r.get("transaction_helps", q -> Json.ok("help_documentation", st.seed.getJSONArray("helps")));

        r.get("privacy_statements", q -> Json.ok("statement", st.seed.getString("privacy")));

        // banners/0 is the join-us page; url is a path the app puts after its host.
        r.get("banners/{}", q -> {
            JSONObject b = State.must(State.find(st.banners, "id", q.arg(0)), "内容不存在");
            return Json.ok("url", Json.s(b, "url"), "title", Json.s(b, "title"));
        });
    }

    /** The hub's badges and flags (TipsModel). */
    static JSONObject tips(State st, JSONObject me) {
        String id = Json.s(me, "id");
        int master = 0;
        int junior = 0;
        for (JSONObject b : st.bookings) {
            String type = Json.s(b, "order_type");
            if (Json.s(b, "master_id").equals(id) && type.equals("new")) {
                master++;
            }
            if (Json.s(b, "user_id").equals(id) && (type.equals("passed") || type.equals("executed"))) {
                junior++;
            }
        }
        int answers = 0;
        for (JSONObject a : State.where(st.questions, "master_id", id)) {
            if (Json.s(a, "status").equals("paid")) {
                answers++;
            }
        }
        return Json.obj("master_tip_number", master, "junior_tip_number", junior, "answer_tip_number", answers,
                "card_tip_number", Json.a(me, "cards").isEmpty() ? 0 : 1,
                "answer_open", Json.b(me, "answer_open"), "weixin_bind", IncomeRoutes.weChat(me) != null);
    }

    /** Picture rows {id, url} for "id,id," of pictures this server keeps. */
    static JSONArray pictures(State st, String csv) {
        List<Object> out = new ArrayList<Object>();
        for (String id : csv.split(",")) {
            JSONObject p = State.find(st.pictures, "id", id.trim());
            if (p != null) {
                out.add(Json.pick(p, "id", "url"));
            }
        }
        return new JSONArray(out);
    }

    /** a is a later version than b ("1.2.10" > "1.2.9"); an empty b is older than anything. */
    static boolean newer(String a, String b) {
        if (a.isEmpty()) {
            return false;
        }
        String[] x = a.split("\\.");
        String[] y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? digits(x[i]) : 0;
            int q = i < y.length ? digits(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static int digits(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d.length() > 9 ? d.substring(0, 9) : d);
    }
}
