// Stand-in for the app's HTTP backend: the home feed, discovery tags, search, a category's masters
// (or its Q&A), my collected masters, and the tag list.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class HomeRoutes {
    static final int PAGE = 10;
    /** Bottom rows per home page. */
    static final int HOME_ROWS = 3;

    private HomeRoutes() {
    }

    static void register(Router r, State st) {
        // Page 1 carries the top banners and the centre grid; every page carries some bottom rows
        // (10 masters, 9 functions, 8 news).
        r.get("v1/homes/index_v1", q -> {
            int page = q.page();
            JSONArray rows = st.seed.getJSONArray("home_rows");
            List<Object> bottom = new ArrayList<Object>();
            for (Object o : Json.page(rows, page, HOME_ROWS)) {
                JSONObject row = (JSONObject) ((JSONObject) o).clone();
                if (Json.s(row, "type").equals("10")) {
                    List<Object> users = new ArrayList<Object>();
                    for (JSONObject m : st.masters()) {
                        users.add(st.masterRow(m));
                    }
                    row.put("users", users);
                }
                bottom.add(row);
            }
            List<Object> top = new ArrayList<Object>();
            if (page == 1) {
                for (JSONObject b : st.banners) {
                    if (Json.s(b, "type").equals("3") || Json.s(b, "type").equals("12")) {
                        top.add(Json.pick(b, "id", "type", "title", "banner_description", "image", "url",
                                "tag_title", "tag_color"));
                    }
                }
            }
            return Json.ok("top_banners", top,
                    "center_banners", page == 1 ? st.seed.getJSONArray("center_banners") : new JSONArray(),
                    "bottom_banners", bottom, "total_page", Json.totalPages(rows.size(), HOME_ROWS));
        });

        // Each top tag as a banner (type 4) followed by its child tags (type 14).
        r.get("tags/discovery_v1", q -> {
            List<Object> out = new ArrayList<Object>();
            for (JSONObject t : topTags(st)) {
                out.add(Json.obj("id", Json.s(t, "id"), "type", "4", "name", Json.s(t, "title"),
                        "title", Json.s(t, "title"), "image", Json.s(t, "image"),
                        "banner_description", Json.s(t, "description"),
                        "master_number", String.valueOf(st.mastersOfTag(Json.s(t, "id")).size())));
                for (Object c : Json.a(t, "children")) {
                    JSONObject ct = st.tag(c.toString());
                    out.add(Json.obj("id", Json.s(ct, "id"), "type", "14", "name", Json.s(ct, "title"),
                            "title", Json.s(ct, "title"), "image", Json.s(ct, "image")));
                }
            }
            return Json.ok("banners", out);
        });

        r.get("users/search", q -> {
            String key = q.p("keywords").toLowerCase();
            if (key.isEmpty()) {
                throw new Json.Fail("请输入搜索内容");
            }
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (JSONObject m : st.masters()) {
                StringBuilder text = new StringBuilder();
                text.append(Json.s(m, "name")).append(' ').append(Json.s(m, "identity")).append(' ')
                        .append(Json.s(m, "work_company")).append(' ').append(Json.s(m, "career"));
                for (JSONObject t : st.onSale(Json.s(m, "id"))) {
                    text.append(' ').append(Json.s(t, "title"));
                }
                for (JSONObject t : st.tagPills(m)) {
                    text.append(' ').append(Json.s(t, "tag_title"));
                }
                if (text.toString().toLowerCase().contains(key)) {
                    found.add(m);
                }
            }
            return Json.ok("masters", rows(st, Json.page(found, q.page(), PAGE)),
                    "total_page", Json.totalPages(found.size(), PAGE));
        });

        // A tag with children answers its children (the screen makes tabs of them); a tag without
        // answers its masters, sorted, with keyword chips, and the finished Q&A of those masters.
        r.get("v1/users/tag_seniorities", q -> {
            JSONObject tag = State.must(st.tag(q.p("tag")), "分类不存在");
            String sort = q.p("sort_id").isEmpty() ? "1" : q.p("sort_id");
            List<Object> children = new ArrayList<Object>();
            for (Object c : Json.a(tag, "children")) {
                JSONObject ct = st.tag(c.toString());
                children.add(Json.obj("id", Json.s(ct, "id"), "title", Json.s(ct, "title"), "tag", Json.s(ct, "id")));
            }
            List<Object> sorts = new ArrayList<Object>();
            for (Object o : st.seed.getJSONArray("sort_types")) {
                JSONObject s = (JSONObject) ((JSONObject) o).clone();
                s.put("isSelect", Json.s(s, "id").equals(sort));
                sorts.add(s);
            }
            List<Object> keywords = new ArrayList<Object>();
            for (Object k : Json.a(tag, "keywords")) {
                JSONObject kt = st.tag(k.toString());
                keywords.add(Json.obj("id", Json.s(kt, "id"), "keyword", Json.s(kt, "title")));
            }
            List<JSONObject> masters = sorted(st, st.mastersOfTag(Json.s(tag, "id")), sort);
            List<JSONObject> answers = new ArrayList<JSONObject>();
            for (JSONObject a : st.questions) {
                if (Json.s(a, "status").equals("finished") && masters.contains(st.user(Json.s(a, "master_id")))) {
                    answers.add(a);
                }
            }
            int count = Math.max(masters.size(), answers.size());
            List<Object> answerRows = new ArrayList<Object>();
            for (JSONObject a : Json.page(answers, q.page(), PAGE)) {
                answerRows.add(QuestionRoutes.related(st, a));
            }
            return Json.ok("child_tags", children, "sort_types", sorts, "keywords", keywords,
                    "seniorities", rows(st, Json.page(masters, q.page(), PAGE)), "answers", answerRows,
                    "total_page", Json.totalPages(count, PAGE));
        });

        r.get("collections", q -> {
            JSONObject me = q.user();
            List<JSONObject> masters = new ArrayList<JSONObject>();
            List<JSONObject> mine = State.where(st.collections, "user_id", Json.s(me, "id"));
            Collections.reverse(mine);
            for (JSONObject c : mine) {
                JSONObject m = st.user(Json.s(c, "master_id"));
                if (m != null) {
                    masters.add(m);
                }
            }
            return Json.ok("collection_masters", rows(st, Json.page(masters, q.page(), PAGE)),
                    "total_page", Json.totalPages(masters.size(), PAGE));
        });

        // The industries a theme can be in (the tags without children) and the hot tag.
        r.get("tags", q -> {
            List<Object> leaves = new ArrayList<Object>();
            JSONObject hot = null;
            for (JSONObject t : st.tags) {
                if (Json.a(t, "children").isEmpty() && !Json.b(t, "qa")) {
                    leaves.add(Json.obj("id", Json.s(t, "id"), "title", Json.s(t, "title"), "name", Json.s(t, "title")));
                }
                if (Json.b(t, "hot") && hot == null) {
                    hot = Json.obj("id", Json.s(t, "id"), "title", Json.s(t, "title"), "name", Json.s(t, "title"));
                }
            }
            return Json.ok("theme_tags", leaves, "hot_tag", hot == null ? new JSONObject() : hot);
        });
    }

    static List<JSONObject> topTags(State st) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject t : st.tags) {
            boolean child = false;
            for (JSONObject p : st.tags) {
                child |= !Json.b(p, "qa") && Json.a(p, "children").contains(Json.s(t, "id"));
            }
            if (!child && !Json.b(t, "qa")) {
                out.add(t);
            }
        }
        return out;
    }

    static List<Object> rows(State st, List<JSONObject> masters) {
        List<Object> out = new ArrayList<Object>();
        for (JSONObject m : masters) {
            out.add(st.masterRow(m));
        }
        return out;
    }

    // 1 as listed, 2 most followed, 3 cheapest first, 4 dearest first.
    static List<JSONObject> sorted(State st, List<JSONObject> masters, String sort) {
        List<JSONObject> out = new ArrayList<JSONObject>(masters);
        Comparator<JSONObject> byPrice = Comparator.comparingDouble(m -> {
            List<JSONObject> sale = st.onSale(Json.s(m, "id"));
            return sale.isEmpty() ? Double.MAX_VALUE : st.payPrice(sale.get(0), st.discount(sale.get(0)));
        });
        if (sort.equals("2")) {
            out.sort(Comparator.comparingInt((JSONObject m) -> st.collectCount(Json.s(m, "id"))).reversed());
        } else if (sort.equals("3")) {
            out.sort(byPrice);
        } else if (sort.equals("4")) {
            out.sort(byPrice.reversed());
        }
        return out;
    }
}
