// Stand-in for the app's HTTP backend: the in-memory state (seeded from stubs/backend/seed.json),
// sessions, SMS codes, uploaded files, and the views of users, masters and themes that several
// areas answer with.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Keeps every list the handlers read and change in memory, loaded once from the seed JSON file,
 * and nothing here writes it back, so changes last only while the process runs. Sessions, SMS
 * codes and uploads live in private maps, and every new id and token comes from the one counter
 * and random source held here.
 */
final class State {
    final JSONObject seed;
    final List<JSONObject> users;
    final List<JSONObject> tags;
    final List<JSONObject> themes;
    final List<JSONObject> bookings;
    final List<JSONObject> comments;
    final List<JSONObject> questions;
    /** Orders to see an answer (user_answers): user_id, answer_id, price, status. */
    final List<JSONObject> views;
    /** user_id follows master_id. */
    final List<JSONObject> collections;
    final List<JSONObject> banners;
    final List<JSONObject> records;
    final List<JSONObject> applications = new ArrayList<JSONObject>();
    final List<JSONObject> pictures = new ArrayList<JSONObject>();
    final List<JSONObject> opinions = new ArrayList<JSONObject>();
    final List<JSONObject> payOrders = new ArrayList<JSONObject>();

    private final Map<String, String> sessions = new HashMap<String, String>();
    private final Map<String, String[]> smsCodes = new HashMap<String, String[]>();
    private final Map<String, Req.Upload> uploads = new HashMap<String, Req.Upload>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 50001;

    State(File seedFile) throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8));
        users = list("users");
        tags = list("tags");
        themes = list("themes");
        bookings = list("bookings");
        comments = list("comments");
        questions = list("questions");
        views = list("views");
        collections = list("collections");
        banners = list("banners");
        records = list("cash_records");
        for (JSONObject u : users) {
            u.put("im_account", "zr" + Json.s(u, "id"));
            u.put("im_token", token());
            ImServer.account(u);
            for (Object p : Json.a(u, "pictures")) {
                JSONObject pic = (JSONObject) ((JSONObject) p).clone();
                pic.put("user_id", Json.s(u, "id"));
                pictures.add(pic);
            }
        }
    }

    private List<JSONObject> list(String key) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray a = seed.getJSONArray(key);
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                out.add(a.getJSONObject(i));
            }
        }
        return out;
    }

    String id() {
        return String.valueOf(nextId++);
    }

    String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String money(double v) {
        BigDecimal d = BigDecimal.valueOf(v).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }

    static double num(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim().replace("元", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static JSONObject find(List<JSONObject> list, String key, String value) {
        for (JSONObject o : list) {
            if (Json.s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    static List<JSONObject> where(List<JSONObject> list, String key, String value) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject o : list) {
            if (Json.s(o, key).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The named item, or a "not found" failure. */
    static JSONObject must(JSONObject o, String msg) {
        if (o == null) {
            throw new Json.Fail(msg);
        }
        return o;
    }

    // ---- sessions and SMS codes

    JSONObject sessionUser(String sid) {
        String uid = sid == null ? null : sessions.get(sid);
        return uid == null ? null : user(uid);
    }

    /**
     * Signs the user in: a new session (handed out as a cookie) and a new IM token. One session a
     * user: the one signed in elsewhere before now answers 100001.
     */
    void signIn(Req r, JSONObject u) {
        sessions.values().removeIf(id -> id.equals(Json.s(u, "id")));
        String sid = token();
        sessions.put(sid, Json.s(u, "id"));
        u.put("im_token", token());
        ImServer.account(u);
        r.newSession = sid;
        r.user = u;
    }

    void signOut(String sid) {
        sessions.remove(sid);
    }

    static boolean isPhone(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    /** Makes a 6-digit code for the phone and prints it: the stand-in for the SMS gateway. */
    void sendCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, type});
        Backend.say("SMS to " + phone + ": 验证码 " + code);
    }

    /** Checks and uses up the code sent to the phone for this purpose. */
    void checkCode(String phone, String type, String code) {
        String[] sent = smsCodes.get(phone);
        if (code.isEmpty()) {
            throw new Json.Fail("请输入验证码");
        }
        if (sent == null || !sent[1].equals(type)) {
            throw new Json.Fail("请先获取验证码");
        }
        if (!sent[0].equals(code)) {
            throw new Json.Fail("验证码错误");
        }
        smsCodes.remove(phone);
    }

    // ---- payment

    /**
     * Makes the pay order for Alipay (payment_type 1: an order string) or WeChat (2: the fields
     * the WeChat request reads). The order stays unpaid: paying is the pay stand-ins' part.
     */
    Object payOrder(String kind, String refId, double amount, String subject, String paymentType) {
        if (!paymentType.equals("1") && !paymentType.equals("2")) {
            throw new Json.Fail("请选择支付方式");
        }
        String no = "P" + id();
        payOrders.add(Json.obj("id", no, "kind", kind, "ref_id", refId, "amount", money(amount),
                "payment_type", paymentType, "status", "unpaid", "create_time", now()));
        Backend.say("pay order " + no + " for " + kind + " " + refId + ": " + money(amount) + "元, "
                + (paymentType.equals("1") ? "Alipay" : "WeChat") + ", unpaid");
        if (paymentType.equals("1")) {
            String biz = Json.write(Json.obj("out_trade_no", no, "total_amount", money(amount),
                    "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
            try {
                // The sign parameter is random hex from token(), not an RSA2 signature over the
                // other fields as sign_type announces, so Alipay's servers would refuse this order
                // string.
                return "app_id=2016000000000000&biz_content=" + java.net.URLEncoder.encode(biz, "UTF-8")
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                        + java.net.URLEncoder.encode(now(), "UTF-8") + "&version=1.0&sign=" + token();
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        // In real WeChat Pay the prepay id comes back from WeChat's order API and sign is a digest
        // of the other fields made with the merchant key; here both are random hex from token(),
        // so WeChat would reject the request.
        return Json.obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", "wx" + token(),
                "package", "Sign=WXPay", "noncestr", token(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", token().toUpperCase());
    }

    // ---- files

    /** Keeps an uploaded file and returns the path it is served back under. */
    String keep(Req.Upload u) {
        String name = u.filename == null ? "" : u.filename;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot).toLowerCase() : ".jpg";
        String path = "/uploads/" + id() + ext;
        uploads.put(path, u);
        return path;
    }

    /** A picture row for an uploaded file: {id, url}. */
    JSONObject picture(Req r, String part) {
        Req.Upload u = r.files.get(part);
        if (u == null) {
            throw new Json.Fail("请选择图片");
        }
        String url = keep(u);
        JSONObject p = Json.obj("id", url.substring(9, url.lastIndexOf('.')), "url", url, "user_id", r.uid());
        pictures.add(p);
        return p;
    }

    void forget(String path) {
        uploads.remove(path);
    }

    /** GET of anything outside /transaction_app/: uploads, seeded pictures, and web pages. */
    Router.Raw file(String path) throws IOException {
        Req.Upload u = uploads.get(path);
        if (u != null) {
            String type = u.contentType != null && u.contentType.startsWith("image/") ? u.contentType
                    : path.endsWith(".png") ? "image/png" : "image/jpeg";
            return new Router.Raw(200, type, u.data);
        }
        if (path.startsWith("/uploads/seed/")) {
            return new Router.Raw(200, "image/png", seedPicture(path));
        }
        JSONObject pages = seed.getJSONObject("pages");
        String title = pages.getString(path);
        if (title == null && path.matches("/mentor/users/\\d+")) {
            JSONObject m = user(path.substring(path.lastIndexOf('/') + 1));
            title = m == null ? null : Json.s(m, "name") + " · " + Json.s(m, "identity");
        }
        if (title == null && path.matches("/app/answers/\\d+")) {
            JSONObject q = find(questions, "id", path.substring(path.lastIndexOf('/') + 1));
            title = q == null ? null : Json.s(q, "title");
        }
        if (title == null) {
            return new Router.Raw(404, "text/html; charset=utf-8",
                    "<html><head><title>404</title></head><body>页面不存在</body></html>"
                            .getBytes(StandardCharsets.UTF_8));
        }
        title = title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + path + "</p></body></html>";
        return new Router.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // A plain square in a colour of its own for each seeded picture name.
    private static byte[] seedPicture(String path) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f)));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- users, masters, tags, themes

    JSONObject user(String id) {
        JSONObject u = find(users, "id", id);
        return u != null ? u : find(users, "im_account", id);
    }

    JSONObject userByPhone(String phone) {
        return phone.isEmpty() ? null : find(users, "phone", phone);
    }

    static boolean isMaster(JSONObject u) {
        return u != null && Json.b(u, "master");
    }

    List<JSONObject> masters() {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject u : users) {
            if (isMaster(u)) {
                out.add(u);
            }
        }
        return out;
    }

    JSONObject tag(String id) {
        return find(tags, "id", id);
    }

    /** The tag's id and its children's ids, all levels down. */
    List<String> tagFamily(String id) {
        List<String> out = new ArrayList<String>();
        out.add(id);
        for (int i = 0; i < out.size(); i++) {
            JSONObject t = tag(out.get(i));
            if (t != null) {
                for (Object c : Json.a(t, "children")) {
                    if (!out.contains(c.toString())) {
                        out.add(c.toString());
                    }
                }
            }
        }
        return out;
    }

    List<JSONObject> mastersOfTag(String tagId) {
        List<String> family = tagFamily(tagId);
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject m : masters()) {
            for (Object t : Json.a(m, "tags")) {
                if (family.contains(t.toString())) {
                    out.add(m);
                    break;
                }
            }
        }
        return out;
    }

    List<JSONObject> tagPills(JSONObject master) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object id : Json.a(master, "tags")) {
            JSONObject t = tag(id.toString());
            if (t != null) {
                out.add(Json.obj("tag_title", Json.s(t, "title"), "tag_color", Json.s(t, "color")));
            }
        }
        return out;
    }

    /** The master's themes on sale, oldest first. */
    List<JSONObject> onSale(String masterId) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject t : where(themes, "master_id", masterId)) {
            if (Json.s(t, "status").equals("passed")) {
                out.add(t);
            }
        }
        return out;
    }

    boolean collected(String userId, String masterId) {
        for (JSONObject c : where(collections, "user_id", userId)) {
            if (Json.s(c, "master_id").equals(masterId)) {
                return true;
            }
        }
        return false;
    }

    int collectCount(String masterId) {
        return where(collections, "master_id", masterId).size();
    }

    /** The price a booking of this theme costs now: the sale price for discount 2, 0 for a free first call. */
    double payPrice(JSONObject theme, JSONObject discount) {
        String type = Json.s(discount, "type");
        if (type.equals("1") || type.equals("2")) {
            return num(Json.s(discount, "price"));
        }
        return num(Json.s(theme, "price"));
    }

    /** A theme's offer: type 0 none, 1 first call free (while no free call was booked), 2 sale price. */
    JSONObject discount(JSONObject theme) {
        String type = Json.s(theme, "discount_type");
        JSONObject rules = seed.getJSONObject("discount_rules");
        if (type.equals("1")) {
            boolean canFree = canFree(Json.s(theme, "master_id"));
            JSONObject r = rules.getJSONObject("1");
            return Json.obj("type", canFree ? "1" : "0", "title", canFree ? Json.s(r, "title") : "",
                    "color", canFree ? Json.s(r, "color") : "", "price", canFree ? "0" : "", "can_free", canFree,
                    "description", Json.s(r, "description"),
                    "rule", Json.s(r, "rule"), "start_time", "", "deadline_time", "");
        }
        if (type.equals("2")) {
            JSONObject r = rules.getJSONObject("2");
            return Json.obj("type", "2", "title", Json.s(r, "title"), "color", Json.s(r, "color"),
                    "price", Json.s(theme, "discount_price"), "can_free", false,
                    "description", Json.s(r, "description"), "rule", Json.s(r, "rule"),
                    "start_time", Json.s(theme, "discount_start"), "deadline_time", Json.s(theme, "discount_end"));
        }
        return Json.obj("type", "0", "title", "", "color", "", "price", "", "can_free", canFree(Json.s(theme, "master_id")),
                "description", "", "rule", "", "start_time", "", "deadline_time", "");
    }

    /** A master offers one free first call: none booked free yet. */
    boolean canFree(String masterId) {
        for (JSONObject b : where(bookings, "master_id", masterId)) {
            if (Json.s(b.getJSONObject("discount"), "type").equals("1")
                    && !Json.s(b, "order_type").equals("denied")) {
                return false;
            }
        }
        return true;
    }

    /** userInfo as the sign-in, hub and profile screens read it (UserMode). */
    JSONObject userInfo(JSONObject u) {
        return Json.obj("user_id", Json.s(u, "id"), "name", Json.s(u, "name"), "nickname", Json.s(u, "nickname"),
                "profile_image_url", Json.s(u, "face"), "face", Json.s(u, "face"),
                "type", isMaster(u) ? "true" : "false", "sex", "1".equals(Json.s(u, "sex")) ? "true" : "false",
                "identity", Json.s(u, "identity"), "career", Json.s(u, "career"), "city", Json.s(u, "city"),
                "country", Json.s(u, "country"), "email", Json.s(u, "email"),
                "work_company", Json.s(u, "work_company"), "phone", Json.s(u, "phone"),
                "has_card", Json.a(u, "cards").isEmpty() ? "false" : "true",
                "easemob_name", Json.s(u, "im_account"), "random_string", Json.s(u, "im_token"));
    }

    /** A master row of the home, search, category and collection lists (Home_buttonuser_Bean). */
    JSONObject masterRow(JSONObject m) {
        List<JSONObject> sale = onSale(Json.s(m, "id"));
        JSONObject first = sale.isEmpty() ? null : sale.get(0);
        JSONObject d = first == null ? null : discount(first);
        boolean disc = d != null && !Json.s(d, "type").equals("0");
        String price = first == null ? "" : "￥" + Json.s(first, "price") + "/次";
        return Json.obj("id", Json.s(m, "id"), "face", Json.s(m, "face"), "name", Json.s(m, "name"),
                "identity", Json.s(m, "identity"), "title", first == null ? "" : Json.s(first, "title"),
                "collect_number", String.valueOf(collectCount(Json.s(m, "id"))),
                "call_number", Json.s(m, "call_count"),
                "price_text", disc ? "￥" + Json.s(d, "price") + "/次" : price,
                "original_price_text", disc ? price : "", "discount", disc, "tags", tagPills(m));
    }

    /** A master as the older lists and the recommendations read one (ZalrotroModel). */
    JSONObject masterModel(JSONObject m, String viewerId) {
        List<JSONObject> sale = onSale(Json.s(m, "id"));
        JSONObject first = sale.isEmpty() ? new JSONObject() : sale.get(0);
        StringBuilder tagText = new StringBuilder();
        for (JSONObject t : tagPills(m)) {
            tagText.append(tagText.length() == 0 ? "" : ",").append(Json.s(t, "tag_title"));
        }
        String count = String.valueOf(collectCount(Json.s(m, "id")));
        return Json.obj("id", Json.s(m, "id"), "name", Json.s(m, "name"), "identity", Json.s(m, "identity"),
                "face", Json.s(m, "face"), "title", Json.s(first, "title"), "first_theme", Json.s(first, "title"),
                "first_theme_price", Json.s(first, "price"), "first_theme_time", Json.s(first, "time"),
                "first_flag", !first.isEmpty() && Json.s(discount(first), "type").equals("1") ? "true" : "false",
                "call_number", Json.s(m, "call_count"), "collect_number", count, "collect_count", count,
                "collect_status", collected(viewerId, Json.s(m, "id")) ? "true" : "false",
                "score", Json.s(first, "score"), "score_count", Json.s(first, "score_count"),
                "small_tags", tagText.toString(), "publicity", Json.s(m, "career"), "type", "true");
    }
}
