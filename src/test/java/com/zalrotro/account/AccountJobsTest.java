/*
 * Robolectric tests that drive the account screens (sign-up, sign-in, password reset, phone
 * change, social buttons and a forced sign-out) through Driver's start, type, click, top and
 * stack. They check the toasts collected by Accounts, the session cookie kept in AppInfo and the
 * values in UserPrefs. Accounts also reaches the backend directly: signUp and signIn prepare or
 * confirm accounts, and call reads user_info with a cookie. Each test uses its own phone number,
 * so accounts made by one test do not collide with another's. Within a test, bad input is tried
 * first and the screen is checked to stay on top before valid input is typed.
 */
package com.zalrotro.account;

import android.content.Intent;
import android.widget.TextView;

import com.zalrotro.Driver;
import com.zalrotro.common.account.AppInfo;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.home.HomActivity;
import com.zalrotro.user.FindPasswdActivity;
import com.zalrotro.user.login.LogginShowActivity;
import com.zalrotro.user.login.Login_regist_activity;
import com.zalrotro.user.regist.ImproveDataActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The account jobs through their screens against the backend stand-in (phones 1390000xxxx). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Casts the found view to TextView, so an id naming any other view type throws
     * ClassCastException.
     */
    static String text(Driver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void signUpWithSmsCodeThenProfileEndsOnUsageScreen() throws Exception {
        Accounts.useInApp("");
        Driver app = new Driver().start(Driver.intentFor("Login_regist_activity"));
        app.click("regist").type("phone_input", "13900000101").click("send_code_btn");
        assertEquals("验证码已发送，请注意查收", Accounts.toast());
        // The send button is asserted unclickable right after a code is sent.
        assertFalse(app.find("send_code_btn").isClickable());
        app.type("password_input", "abc123").click("register_btn");
        assertEquals("验证码不能为空", Accounts.toast());
        // A seven-digit code is rejected with the error toast, and the next assertion confirms
        // registration did not move on.
        app.type("sms_code_input", "1234567").click("register_btn");
        assertEquals("验证码错误", Accounts.toast());
        assertTrue(app.top() instanceof Login_regist_activity);

        app.type("sms_code_input", "$sms").click("register_btn");
        assertTrue(app.top() instanceof ImproveDataActivity);
        // The session cookie is already held by AppInfo before the profile step, and the user_info
        // call below sends it.
        assertTrue(AppInfo.getInstance().getCooke().startsWith("_transaction_app_session="));
        app.click("submit_info_btn");
        assertEquals("请输入姓名", Accounts.toast());
        app.type("improve_name_input", "周新").type("identity_input", "产品经理").type("city_input", "北京")
                .type("career_input", "五年产品经验").click("register_female_btn").click("submit_info_btn");
        assertTrue(app.top() instanceof LogginShowActivity);

        JSONObject me = Accounts.call("GET", "users/user_info", AppInfo.getInstance().getCooke()).getJSONObject("userInfo");
        assertEquals("13900000101", me.getString("phone"));
        // After register_female_btn, the backend's "sex" field reads "false"; all five fields are
        // joined with spaces into one string so a single assertion compares them.
        assertEquals("周新 产品经理 北京 五年产品经验 false", me.getString("name") + " " + me.getString("identity") + " "
                + me.getString("city") + " " + me.getString("career") + " " + me.getString("sex"));
        // The user id saved locally must match the backend's user_id for the same session.
        assertEquals(me.getString("user_id"), UserPrefs.getUserID());
    }

    @Test
    public void signInChecksPasswordThenSavesUserAndShowsUsageOnce() throws Exception {
        Driver app = new Driver();
        Accounts.signUp(app, "13900000102", "abc123");
        app.start(Driver.intentFor("Login_regist_activity"));
        app.type("phone", "13900000102").click("register");
        assertEquals("请输入密码", Accounts.toast());
        app.type("password", "abc999").click("register");
        assertEquals("密码错误", Accounts.toast());
        assertTrue(app.top() instanceof Login_regist_activity);

        app.type("password", "abc123").click("register");
        assertTrue(app.top() instanceof LogginShowActivity);
        // Only LogginShowActivity remains, so the login screen has finished itself on success.
        assertEquals(1, app.stack.size());
        assertEquals("13900000102", UserPrefs.getUserPhone());
        assertNotEquals("", UserPrefs.getUserID());
        // the kept cookie is the session later calls send
        assertEquals("true", Accounts.call("GET", "users/user_info", AppInfo.getInstance().getCooke()).getString("status"));

        // After leaving the usage screen, a login started with the targetClass extra ends on
        // HomActivity instead of showing the usage screen again.
        app.click("go");
        app.start(Driver.intentFor("Login_regist_activity", "targetClass=com.zalrotro.home.HomActivity"));
        app.type("phone", "13900000102").type("password", "abc123").click("register");
        assertTrue(app.top() instanceof HomActivity);
    }

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        Driver app = new Driver();
        Accounts.signUp(app, "13900000103", "abc123");
        app.start(Driver.intentFor("Login_regist_activity")).click("forgetPassWord");
        assertTrue(app.top() instanceof FindPasswdActivity);
        app.type("input_phone", "13900000103").click("send_captcha");
        assertEquals("验证码已发送，请注意查收", Accounts.toast());
        assertFalse(app.find("send_captcha").isClickable());
        // The seven-character "abc1234" gets the too-short toast, and the nine-character
        // "newpass88" is then accepted.
        app.type("input_captcha", "$sms").type("input_new_password", "abc1234").click("reset_password");
        assertEquals("密码太短", Accounts.toast());
        app.type("input_new_password", "newpass88").click("reset_password");
        assertEquals("密码重置成功，请重新登录", Accounts.toast());
        assertTrue(app.top() instanceof Login_regist_activity);
        // Signing in with the new password against the backend confirms that the reset reached it.
        Accounts.signIn("13900000103", "newpass88");
    }

    @Test
    public void changePhoneWithSmsCode() throws Exception {
        Driver app = new Driver();
        // The value returned by signUp is passed to useInApp, and the phone is written to
        // UserPrefs because the screen's current-phone line is checked against it below.
        Accounts.useInApp(Accounts.signUp(app, "13900000104", "abc123"));
        UserPrefs.setUserPhone("13900000104");
        Intent intent = Driver.intentFor("BindPhoneActivity");
        // With show_phone true, the screen shows the change-phone title and the current-phone line
        // asserted next.
        intent.putExtra("show_phone", true);
        app.start(intent);
        assertEquals("修改手机号", text(app, "title_txt"));
        assertEquals("当前手机号：13900000104", text(app, "show_phone"));
        app.click("suibmit");
        assertEquals("请输入手机号", Accounts.toast());
        app.type("phone", "13900000105").click("register_get_code");
        assertEquals("验证码已发送，请注意查收", Accounts.toast());
        app.type("identifying_code", "$sms").click("suibmit");
        assertEquals("手机号绑定成功", Accounts.toast());
        // An empty stack means the screen finished itself after a successful bind.
        assertTrue(app.stack.isEmpty());
        assertEquals("13900000105", UserPrefs.getUserPhone());
        // The old password still signs in under the new phone, so only the phone changed.
        Accounts.signIn("13900000105", "abc123");
    }

    @Test
    public void weChatAndWeiboSignInEndWithoutAnAppOnTheLoginScreen() {
        Driver app = new Driver().start(Driver.intentFor("Login_regist_activity"));
        // Neither social button leaves the login screen, shows a toast or saves a user id, and
        // weiixn is no longer clickable afterwards.
        app.click("weiixn").click("xinlang");
        assertTrue(app.top() instanceof Login_regist_activity);
        assertFalse(app.find("weiixn").isClickable());
        assertNull(Accounts.toast());
        assertEquals("", UserPrefs.getUserID());
    }

    @Test
    public void aSignInElsewhereSignsTheAppOutToHome() throws Exception {
        Driver app = new Driver();
        Accounts.signUp(app, "13900000106", "abc123");
        app.start(Driver.intentFor("Login_regist_activity", "targetClass=com.zalrotro.home.HomActivity"));
        app.type("phone", "13900000106").type("password", "abc123").click("register").click("go");
        assertTrue(app.top() instanceof HomActivity);
        // Signing the same account in again outside the app makes the app's kept session stale
        // before the next request.
        Accounts.signIn("13900000106", "abc123");

        app.click("foot_mine");
        // the notice, then the reply's own message
        assertEquals(Arrays.asList("您的账号在别的设备登录", "请先登录"), Accounts.toasts());
        // The forced sign-out clears both the saved user id and the kept cookie, while HomActivity
        // stays on top.
        assertEquals("", UserPrefs.getUserID());
        assertEquals("", AppInfo.getInstance().getCooke());
        assertTrue(app.top() instanceof HomActivity);
    }
}
