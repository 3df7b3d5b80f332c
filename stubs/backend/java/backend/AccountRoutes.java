// Stand-in for the app's HTTP backend: sign up, sign in, OAuth sign-in, SMS codes, reset
// password, bind phone, sign out.
package backend;

import com.alibaba.fastjson.JSONObject;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(Router r, State st) {
        // type 1: sign up or bind a phone (the phone must be free); type 2: reset a password.
        r.post("sessions/get_sms_code", q -> {
            String phone = phone(q);
            String type = q.p("type").equals("2") ? "2" : "1";
            JSONObject owner = st.userByPhone(phone);
            if (type.equals("1") && owner != null) {
                throw new Json.Fail("该手机号已注册");
            }
            if (type.equals("2") && owner == null) {
                throw new Json.Fail("该手机号尚未注册");
            }
            st.sendCode(phone, type);
            return Json.ok("msg", "验证码已发送，请注意查收");
        });

        r.post("sessions/signup", q -> {
            String phone = phone(q);
            if (st.userByPhone(phone) != null) {
                throw new Json.Fail("该手机号已注册");
            }
            String password = password(q);
            st.checkCode(phone, "1", q.p("captcha"));
            JSONObject u = Json.obj("id", st.id(), "phone", phone, "password", password, "name", "",
                    "face", "", "sex", "1", "master", false, "create_time", State.now());
            u.put("im_account", "zr" + Json.s(u, "id"));
            st.users.add(u);
            st.signIn(q, u);
            return Json.ok("msg", "注册成功", "user_id", Json.s(u, "id"), "easemob_name", Json.s(u, "im_account"),
                    "random_string", Json.s(u, "im_token"), "userInfo", st.userInfo(u));
        });

        r.post("sessions/signin", q -> {
            String phone = phone(q);
            if (q.p("password").isEmpty()) {
                throw new Json.Fail("请输入密码");
            }
            JSONObject u = st.userByPhone(phone);
            if (u == null) {
                throw new Json.Fail("该手机号尚未注册");
            }
            if (!Json.s(u, "password").equals(q.p("password"))) {
                throw new Json.Fail("密码错误");
            }
            st.signIn(q, u);
            return Json.ok("msg", "登录成功", "userInfo", st.userInfo(u));
        });

        // WeChat (wx) or Weibo (wb): the same account again, or a new one without a phone.
        r.post("sessions/oauth_signin", q -> {
            String from = q.need("oauth_from", "登录失败");
            String uid = q.need("oauth_uid", "登录失败");
            if (q.p("access_token").isEmpty()) {
                throw new Json.Fail("授权失败，请重试");
            }
            JSONObject u = null;
            for (JSONObject x : st.users) {
                if (Json.s(x, "oauth_" + from).equals(uid)) {
                    u = x;
                }
            }
            if (u == null) {
                u = Json.obj("id", st.id(), "phone", "", "password", "", "name", q.p("oauth_nickname"),
                        "face", "", "sex", "1", "master", false, "create_time", State.now());
                u.put("oauth_" + from, uid);
                u.put("im_account", "zr" + Json.s(u, "id"));
                st.users.add(u);
            }
            st.signIn(q, u);
            return Json.ok("msg", "登录成功", "userInfo", st.userInfo(u),
                    "has_phone", !Json.s(u, "phone").isEmpty());
        });

        r.post("sessions/reset_password", q -> {
            String phone = phone(q);
            JSONObject u = st.userByPhone(phone);
            if (u == null) {
                throw new Json.Fail("该手机号尚未注册");
            }
            String password = password(q);
            st.checkCode(phone, "2", q.p("captcha"));
            u.put("password", password);
            return Json.ok("msg", "密码重置成功，请重新登录", "flag", "1");
        });

        r.post("users/bind_phone", q -> {
            JSONObject me = q.user();
            String phone = phone(q);
            JSONObject owner = st.userByPhone(phone);
            if (owner != null && owner != me) {
                throw new Json.Fail("该手机号已绑定其他账号");
            }
            st.checkCode(phone, "1", q.p("captcha"));
            me.put("phone", phone);
            return Json.ok("msg", "手机号绑定成功");
        });

        r.delete("sessions/sign_out", q -> {
            q.user();
            st.signOut(q.sessionId);
            return Json.ok("msg", "已退出登录");
        });
    }

    static String phone(Req q) {
        String phone = q.need("phone_number", "请输入手机号");
        if (!State.isPhone(phone)) {
            throw new Json.Fail("手机号格式不正确");
        }
        return phone;
    }

    static String password(Req q) {
        String password = q.need("password", "请输入密码");
        if (!password.matches("[A-Za-z0-9]{6,16}")) {
            throw new Json.Fail("密码为6-16位字母或数字");
        }
        return password;
    }
}
