// Stand-in for the app's HTTP backend: applying to become a master, publishing and editing themes,
// my themes, a theme's detail and taking it on or off sale. A new or edited theme and an
// application wait for review ("new"); no one reviews here, so they stay there.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ThemeRoutes {
    private ThemeRoutes() {
    }

    static void register(Router r, State st) {
        r.post("users/user_seniority_info", q -> {
            JSONObject me = q.user();
            JSONObject pending = pending(st, Json.s(me, "id"));
            return Json.ok("can_apply_master", !State.isMaster(me) && pending == null,
                    "can_update_info", pending == null, "apply_info", pending != null);
        });

        // The offer rules for a theme (ThemeRuleModel, sent as a JSON string).
        r.post("themes/theme_free_info", q -> {
            JSONObject me = q.user();
            JSONObject t = State.find(st.themes, "id", q.p("theme_id"));
            JSONObject rule = st.seed.getJSONObject("discount_rules").getJSONObject("1");
            boolean canFree = st.canFree(Json.s(me, "id"));
            String type = t == null ? "0" : Json.s(t, "discount_type");
            return Json.ok("discount", Json.write(Json.obj("type", type, "can_free", canFree, "title", Json.s(rule, "title"),
                    "color", Json.s(rule, "color"), "description", Json.s(rule, "description"),
                    "rule", Json.s(rule, "rule"))));
        });

        r.get("seniority_apply_examples", q -> {
            JSONObject all = st.seed.getJSONObject("apply_examples");
            JSONObject ex = all.getJSONObject(q.p("industry"));
            return Json.ok("example_info", ex != null ? ex : all.getJSONObject("default"));
        });

        r.get("theme_time_arrangements", q -> Json.ok("time_tags", st.seed.getJSONArray("theme_time_arrangements")));

        r.get("theme_durations", q -> {
            List<Object> times = new ArrayList<Object>();
            for (Object o : st.seed.getJSONArray("theme_durations")) {
                times.add(Json.obj("id", o.toString(), "time", o.toString(), "time_tag", o + "分钟"));
            }
            return Json.ok("times", times);
        });

        r.post("pictures", q -> {
            q.user();
            return Json.ok("msg", "上传成功", "picture", Json.pick(st.picture(q, "file"), "id", "url"));
        });

        r.delete("pictures/{}", q -> {
            JSONObject me = q.user();
            JSONObject p = State.must(State.find(st.pictures, "id", q.arg(0)), "图片不存在");
            if (!Json.s(p, "user_id").equals(Json.s(me, "id"))) {
                throw new Json.Fail("图片不存在");
            }
            st.pictures.remove(p);
            st.forget(Json.s(p, "url"));
            return Json.ok("msg", "删除成功");
        });

        Router.Handler apply = q -> {
            JSONObject me = q.user();
            if (State.isMaster(me)) {
                throw new Json.Fail("您已经是前辈了");
            }
            if (pending(st, Json.s(me, "id")) != null) {
                throw new Json.Fail("审核中，两个工作日内会得到答复！");
            }
            q.need("master[name]", "请填写姓名");
            q.need("master[city]", "请填写所在城市");
            q.need("master[identity]", "请填写职位");
            JSONObject theme = theme(st, q, Json.obj("id", st.id(), "master_id", Json.s(me, "id")), "discount_type");
            Req.Upload avatar = q.files.get("profile_image_url");
            String face = avatar != null ? st.keep(avatar) : Json.s(me, "face");
            if (face.isEmpty()) {
                throw new Json.Fail("请上传头像");
            }
            JSONObject master = new JSONObject(true);
            for (String k : new String[]{"name", "sex", "email", "identity", "career", "country", "city", "work_company"}) {
                master.put(k, q.p("master[" + k + "]"));
            }
            master.put("face", face);
            st.applications.add(Json.obj("id", st.id(), "user_id", Json.s(me, "id"), "master", master,
                    "theme", theme, "pictures", ProfileRoutes.pictures(st, q.p("pictures")),
                    "status", "new", "create_time", State.now()));
            Backend.say("master application from " + Json.s(me, "phone") + " (" + q.p("master[name]") + ") waits for review");
            return Json.ok("msg", "审核中，两个工作日内会得到答复！");
        };
        r.post("v1/user_seniority_checks/seniority_apply", apply);
        r.post("user_seniority_checks/seniority_apply", apply);

        Router.Handler create = q -> {
            JSONObject me = master(q);
            JSONObject t = theme(st, q, Json.obj("id", st.id(), "master_id", Json.s(me, "id"),
                    "score", "0", "score_count", "0", "call_count", "0"), "theme[discount_type]");
            st.themes.add(t);
            return Json.ok("msg", "发布成功，请等待审核", "theme_id", Json.s(t, "id"));
        };
        r.post("v1/themes", create);
        r.post("themes", create);

        Router.Handler edit = q -> {
            JSONObject t = own(st, master(q), q.arg(0));
            JSONObject edited = theme(st, q, (JSONObject) t.clone(), "discount_type");
            t.putAll(edited);
            return Json.ok("msg", "修改成功，请等待审核");
        };
        r.put("v1/themes/{}", edit);
        r.put("themes/{}", edit);

        // type approved (on or off sale) | notpass | checkpending; newest first, by page.
        r.get("themes/my_theme", q -> {
            JSONObject me = q.user();
            String type = q.p("type");
            List<Object> out = new ArrayList<Object>();
            List<JSONObject> mine = State.where(st.themes, "master_id", Json.s(me, "id"));
            Collections.reverse(mine);
            for (JSONObject t : mine) {
                String s = Json.s(t, "status");
                boolean in = type.equals("notpass") ? s.equals("denied") : type.equals("checkpending")
                        ? s.equals("new") : s.equals("passed") || s.equals("off");
                if (in) {
                    out.add(themeBean(st, t));
                }
            }
            return Json.ok("themes", Json.page(out, q.page(), HomeRoutes.PAGE), "total_page", Json.totalPages(out.size(), HomeRoutes.PAGE));
        });

        r.get("themes/{}", q -> {
            JSONObject t = State.must(State.find(st.themes, "id", q.arg(0)), "主题不存在");
            boolean own = Json.s(t, "master_id").equals(q.uid());
            if (!own && !Json.s(t, "status").equals("passed")) {
                throw new Json.Fail("该主题已下架");
            }
            return Json.ok("theme", themeBean(st, t));
        });

        r.post("themes/off_theme", q -> {
            JSONObject t = own(st, master(q), q.p("theme_id"));
            if (!Json.s(t, "status").equals("passed")) {
                throw new Json.Fail("只有已上架的主题可以下架");
            }
            t.put("status", "off");
            return Json.ok("msg", "下架成功");
        });

        r.post("themes/put_on_theme", q -> {
            JSONObject t = own(st, master(q), q.p("theme_id"));
            if (!Json.s(t, "status").equals("off")) {
                throw new Json.Fail(Json.s(t, "status").equals("new") ? "主题审核中，不能上架" : "该主题不能上架");
            }
            t.put("status", "passed");
            return Json.ok("msg", "上架成功");
        });
    }

    static JSONObject master(Req q) {
        JSONObject me = q.user();
        if (!State.isMaster(me)) {
            throw new Json.Fail("只有前辈可以发布主题");
        }
        return me;
    }

    static JSONObject own(State st, JSONObject me, String themeId) {
        JSONObject t = State.must(State.find(st.themes, "id", themeId), "主题不存在");
        if (!Json.s(t, "master_id").equals(Json.s(me, "id"))) {
            throw new Json.Fail("主题不存在");
        }
        return t;
    }

    static JSONObject pending(State st, String userId) {
        for (JSONObject a : State.where(st.applications, "user_id", userId)) {
            if (Json.s(a, "status").equals("new")) {
                return a;
            }
        }
        return null;
    }

    /** theme[...] fields, checked as the publish screen checks them, into t (status new). */
    static JSONObject theme(State st, Req q, JSONObject t, String discountKey) {
        String title = q.need("theme[title]", "请填写主题");
        if (title.length() < 5 || title.length() > 25) {
            throw new Json.Fail("主题为5-25字");
        }
        String industry = q.need("theme[industry]", "请选择所属行业");
        JSONObject tag = st.tag(industry);
        if (tag == null) {
            tag = State.find(st.tags, "title", industry);
        }
        if (tag == null) {
            throw new Json.Fail("请选择所属行业");
        }
        String description = q.need("theme[description]", "请填写主题介绍");
        // The older publish screen (paths without v1) has no questions field.
        boolean older = !q.path.contains("/v1/");
        String content = older ? q.p("theme[content]") : q.need("theme[content]", "请填写想了解的问题");
        if (description.length() < 50 || description.length() > 2000 || !older && (content.length() < 50 || content.length() > 2000)) {
            throw new Json.Fail(older ? "主题介绍为50-2000字" : "介绍和问题均为50-2000字");
        }
        double price = State.num(q.need("theme[price]", "请填写通话总价格"));
        if (price <= 0 || price > 10000) {
            throw new Json.Fail("价格需在1-10000元之间");
        }
        String time = q.need("theme[time]", "请选择通话时长");
        if (!st.seed.getJSONArray("theme_durations").contains(time)) {
            throw new Json.Fail("请选择通话时长");
        }
        String other = q.need("theme[other]", "请选择通话安排说明");
        if (PersonRoutes.arrangement(st, other).isEmpty()) {
            throw new Json.Fail("请选择通话安排说明");
        }
        String discount = q.p(discountKey);
        t.putAll(Json.obj("title", title, "industry", Json.s(tag, "id"), "description", description,
                "content", content, "price", State.money(price), "time", time, "other", other,
                "discount_type", discount.equals("1") || discount.equals("2") ? discount : "0",
                "status", "new", "create_time", State.now()));
        return t;
    }

    /** ThemeBean. */
    static JSONObject themeBean(State st, JSONObject t) {
        JSONObject d = st.discount(t);
        return Json.obj("id", Json.s(t, "id"), "title", Json.s(t, "title"), "description", Json.s(t, "description"),
                "themeContent", Json.s(t, "content"), "price", Json.s(t, "price"), "time", Json.s(t, "time"),
                "theme_other", Json.s(t, "other"), "theme_industry_id", Json.s(t, "industry"),
                "theme_status", Json.s(t, "status"), "type", Json.s(t, "status"), "create_time", Json.s(t, "create_time"),
                "call_count", Json.s(t, "call_count"), "collect_count", String.valueOf(st.collectCount(Json.s(t, "master_id"))),
                "score_count", Json.s(t, "score_count"),
                "booking_types", Collections.singletonList(Json.obj("time", Json.s(t, "time"), "price", Json.s(t, "price"))),
                "discount", d);
    }
}
