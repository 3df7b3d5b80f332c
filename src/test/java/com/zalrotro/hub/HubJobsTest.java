/*
 * Robolectric tests for the account tab, profile editing and settings, driven through their
 * screens. The hub helper opens the account tab and signs in through the login screen when it is
 * given a phone. Accounts seeds and reads server state directly, and reportVersion changes the app
 * version that every request reports by writing into NetRequest's static commonParams map by
 * reflection. Tests that change shared state, such as the reported version, restore it in a
 * finally block. The small helpers read a view's text, its own visibility and its checked state.
 */
package com.zalrotro.hub;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;
import com.zalrotro.common.account.AppInfo;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.home.HomActivity;
import com.zalrotro.master.Masters;
import com.zalrotro.person.PersonActivity;
import com.zalrotro.person.PersonPreviewActivity;
import com.zalrotro.user.ChangeUserActivity;
import com.zalrotro.user.EditPersonInfoActivity;
import com.zalrotro.user.JoninActivity;
import com.zalrotro.user.SetActivity;
import com.zalrotro.user.feedback.FeedBackActivity;
import com.zalrotro.user.help.HelpeActivity;
import com.zalrotro.user.login.Login_regist_activity;
import com.zalrotro.user.privacy.PrivacyActivity;
import com.zalrotro.yunxin.config.StatusConfigStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account hub, profile and settings jobs through their screens (new accounts: 1390001xxxx). */
@RunWith(RobolectricTestRunner.class)
public class HubJobsTest {

    static String text(Driver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * Checks only the view's own visibility, not its parents', unlike View.isShown.
     */
    static boolean shown(Driver app, String id) {
        return app.find(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Any checkable view works, such as the sound and vibrate toggles.
     */
    static boolean checked(Driver app, String id) {
        return ((Checkable) app.find(id)).isChecked();
    }

    /** Home's account tab; signs in through the login screen it opens when a phone is given. */
    static Driver hub(String phone) {
        Driver app = new Driver().start(Driver.intentFor("HomActivity")).click("foot_mine");
        // A null phone leaves the tab signed out.
        if (phone != null) {
            // Tapping the user name opens the login screen; register and then go complete the
            // sign-in.
            app.click("user_center_user_name").type("phone", phone).type("password", "abc123").click("register");
            app.click("go");
            // A completed sign-in returns to the home screen.
            assertTrue(app.top() instanceof HomActivity);
        }
        return app;
    }

    /** Sets the version the app reports to the server, as an older or newer install would; returns the one before. */
    static String reportVersion(String version) throws Exception {
        // commonParams is static, so f.get(null) reads it and any change lasts across tests until
        // it is undone.
        Field f = NetRequest.class.getDeclaredField("commonParams");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, String> params = (Map<String, String>) f.get(null);
        // Map.put returns the previous value (null if there was none), which callers keep in order
        // to restore it.
        return params.put("token[app_version]", version);
    }

    @Test
    public void hubSignedOutGatesRowsThenSignedInShowsUserAndRoutes() {
        // Signed out: the name reads as a login prompt and the avatar and master panel are hidden.
        Driver app = hub(null);
        assertEquals("登录", text(app, "id_name_show"));
        assertFalse(shown(app, "picture_show"));
        assertFalse(shown(app, "home_user_master_panel"));
        // The collection row is gated and sends a signed-out user to login.
        app.click("layout_collect");
        assertTrue(app.top() instanceof Login_regist_activity);
        app.back().click("user_about");
        assertEquals("版本号 1.0", text(app, "version"));
        app.back().click("home_user_notice_panel");
        assertTrue(text(app, "privacy_text").contains("我们重视您的隐私"));
        // Signs in from the same tab through the user name; afterwards the user's name and avatar
        // show.
        app.back().click("user_center_user_name").type("phone", "13800000003").type("password", "abc123").click("register").click("go");
        assertEquals("张伟", text(app, "id_name_show"));
        assertTrue(shown(app, "picture_show"));
        assertTrue(shown(app, "id_home_login_upply"));
        app.click("home_user_help_panel");
        // The help row opens a web screen on the help url.
        assertEquals("url=http://app.example/site/homes/help", webView(app));
        app.back().click("user_join");
        assertTrue(app.top() instanceof JoninActivity);
        // The join row loads a page on a different host than the help row.
        assertEquals("url=http://service.example/site/join_us", webView(app));
        // The top-right image opens settings, where the phone and the logout button show once
        // signed in.
        app.back().click("right_image");
        assertTrue(app.top() instanceof SetActivity);
        assertEquals("13800000003", text(app, "set_user_phone"));
        assertTrue(shown(app, "logout_btn"));
    }

    /**
     * Prefixes "url=" to the last loaded url, so a missing load shows as "url=null" in the failure
     * message.
     */
    static String webView(Driver app) {
        android.webkit.WebView w = ((com.zalrotro.common.web.MyWebView) app.find("webview")).webView;
        return "url=" + shadowOf(w).getLastLoadedUrl();
    }

    @Test
    public void masterHubShowsPanelAndTheFirstSignInPromptOnce() {
        // 陈静: a master with no WeChat bound, so the first sign-in asks to bind it.
        Driver app = hub("13800000005");
        assertTrue(shown(app, "home_user_master_panel"));
        assertFalse(shown(app, "id_home_login_upply"));
        assertFalse(shown(app, "layout_order_question"));
        assertTrue(app.find("bind_weixin_btn").isShown());
        ShadowDialog.getLatestDialog().dismiss();
        // Leaving for settings and coming back must not show the prompt again, and the first-login
        // flag stays cleared.
        app.click("right_image").back();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserPrefs.getFirstLogin());
    }

    @Test
    public void editBasicProfileChecksFieldsThenSaves() throws Exception {
        Driver app = new Driver();
        // The account is created through a separate Driver; hub then starts a new one, and the
        // test goes on with that.
        Accounts.signUp(app, "13900010001", "abc123");
        app = hub("13900010001");
        app.click("picture_show");
        assertTrue(app.top() instanceof ChangeUserActivity);
        // Each save click reports only the first failing check, in this order: name, name length,
        // title, then introduction length.
        app.click("check_back");
        assertEquals("请填写姓名", Accounts.toast());
        // Five characters fail the 2–4 character rule for the name.
        app.type("edit_name", "刘洋洋洋洋").click("check_back");
        assertEquals("姓名需为2-4个字", Accounts.toast());
        app.type("edit_name", "刘洋").type("edit_country", "中国").type("edit_city", "成都").click("check_back");
        assertEquals("请填写头衔", Accounts.toast());
        app.type("edit_identity", "设计师").type("edit_career", "五年设计").click("check_back");
        // A four-character introduction is under the 50-character minimum.
        assertEquals("个人介绍需为50-2000个字", Accounts.toast());
        // A new avatar through the picker: camera, whose photo comes back in the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click("avatar");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowActivity screen = shadowOf(app.top());
        Intent camera = screen.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Hands back a 40×40 bitmap in the "data" extra, as a camera result does.
        screen.receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        // This introduction is just over 50 characters, so it passes the length check.
        String career = "我做了五年的交互设计，参与过电商和社交产品的改版，熟悉用户研究、原型设计和可用性测试，想多听听前辈们对职业发展的建议。";
        app.type("edit_career", career).click("check_back");
        assertEquals("保存成功！", Accounts.toast());
        // The new avatar is stored as a local file path.
        assertTrue(UserPrefs.getFace().startsWith("/"));
        assertTrue(app.top() instanceof HomActivity);
        assertEquals("刘洋", text(app, "id_name_show"));
        // Reopening the edit screen reads the saved values back.
        app.start(Driver.intentFor("EditUserrActivity"));
        assertEquals("刘洋", text(app, "text_edit_first"));
        assertEquals("成都", text(app, "text_edit_third"));
        // right_text moves to the second page, which holds the title and the introduction.
        app.click("right_text");
        assertEquals(career, text(app, "edit_career"));
        assertEquals("设计师", text(app, "edit_identity"));
    }

    @Test
    public void editMasterProfilePreviewsThenCommits() throws Exception {
        Driver app = hub("13800000001");
        // The badges show the server's counts, and a zero count shows none.
        JSONObject tips = new JSONObject(Accounts.call("GET", "users/user_info", AppInfo.getInstance().getCooke(),
                "need_tip", "1").getString("tips"));
        int answers = tips.getInt("answer_tip_number");
        // A badge shows only when its count is above zero, and then it shows that count.
        assertEquals(answers > 0, shown(app, "tip_count_answer"));
        if (answers > 0) {
            assertEquals(String.valueOf(answers), text(app, "tip_count_answer"));
        }
        assertEquals(tips.getInt("master_tip_number") > 0, shown(app, "tip_count_master"));
        app.click("picture_show").click("edit_info_tv");
        assertTrue(app.top() instanceof EditPersonInfoActivity);
        assertEquals("产品总监", text(app, "person_info_post_edit"));
        assertTrue(shown(app, "person_info_photo_lsit"));
        // An empty name blocks the preview, and the test stays on the edit screen.
        app.type("person_info_name_edit", "").click("person_info_preview");
        assertEquals("请填写姓名", Accounts.toast());
        assertTrue(app.top() instanceof EditPersonInfoActivity);
        app.type("person_info_name_edit", "李明").type("person_info_company_edit", "另一家公司").click("person_info_preview");
        assertTrue(app.top() instanceof PersonPreviewActivity);
        assertEquals("另一家公司", text(app, "person_preview_company"));
        assertEquals("@北京 · 中国", text(app, "person_preview_location"));
        // Going back from the preview keeps the edits, and committing saves them and opens the
        // person screen.
        app.back().type("person_info_company_edit", "某互联网公司").click("person_info_commit");
        assertEquals("保存成功！", Accounts.toast());
        assertTrue(app.top() instanceof PersonActivity);
    }

    @Test
    public void masterProfileAddsAPictureOnFirstAllowAndKeepsEditsWhenTheSaveIsRefused() {
        Driver app = hub("13800000001");
        app.click("picture_show").click("edit_info_tv");
        android.widget.ListAdapter photos = ((android.widget.ListView) app.find("person_info_photo_lsit")).getAdapter();
        // Counts the photos before the add, so the assertion checks exactly one new photo.
        int before = photos.getCount();
        // Camera and storage are not allowed yet: the tap asks for them, then the picker opens.
        app.click("person_img_add").allow().tap("从相册选择").pick(Masters.PICTURE);
        assertEquals(before + 1, photos.getCount());
        // Two spaces pass the page's length check, and the server refuses the blank name.
        app.type("person_info_name_edit", "  ").type("person_info_company_edit", "另一家公司").click("person_info_commit");
        assertEquals("请填写姓名", Accounts.toast());
        assertTrue(app.top() instanceof EditPersonInfoActivity);
        assertEquals("另一家公司", text(app, "person_info_company_edit"));
    }

    @Test
    public void versionCheckOffersUpdateAndARequiredOneCannotBeDismissed() throws Exception {
        Driver app = new Driver().start(Driver.intentFor("SetActivity"));
        // Saves the reported version so the finally block can restore it for other tests.
        String installed = reportVersion("1.0");
        try {
            // Opened without signing in, so the logout button is hidden.
            assertFalse(shown(app, "logout_btn"));
            app.click("btn_check_update");
            // For an optional update the dialog has a cancel button, which closes it.
            assertTrue(shown(app, "check_version_cancel"));
            assertEquals("发现新版本", text(app, "check_version_message"));
            app.click("check_version_cancel");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // With 1.1.0 reported, the app counts as up to date.
            reportVersion("1.1.0");
            app.click("btn_check_update");
            assertEquals("已经是最新版本", Accounts.toast());

            // Older than the server's minimum: the update is required.
            reportVersion("0.8");
            app.click("btn_check_update");
            assertFalse(shown(app, "check_version_cancel"));
            app.back();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            Application context = RuntimeEnvironment.getApplication();
            app.find("sure_update").performClick();
            Intent open = shadowOf(context).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("http://app.example/downloads/app-release.apk", open.getDataString());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            reportVersion(installed);
        }
    }

    @Test
    public void ringAndVibrateTogglesAreStoredAndReadBack() {
        Driver app = new Driver().start(Driver.intentFor("SetActivity"));
        // Sound starts on.
        assertTrue(checked(app, "sound_toggle"));
        app.click("sound_toggle").click("vibrate_toggle");
        assertFalse(UserPrefs.getSound());
        assertFalse(UserPrefs.getVibrate());
        // Each toggle writes both the user preference and the status config.
        assertFalse(StatusConfigStore.getStatusConfig().ring);
        assertFalse(StatusConfigStore.getStatusConfig().vibrate);
        // Opening settings again reads the stored values back into the toggles.
        app.back().start(Driver.intentFor("SetActivity"));
        assertFalse(checked(app, "sound_toggle"));
        assertFalse(checked(app, "vibrate_toggle"));
        // Turning sound back on changes ring only; vibrate stays off.
        app.click("sound_toggle");
        assertTrue(StatusConfigStore.getStatusConfig().ring);
        assertFalse(StatusConfigStore.getStatusConfig().vibrate);
    }

    @Test
    public void changePhoneThenSignOutFromSettings() throws Exception {
        Driver app = new Driver();
        Accounts.signUp(app, "13900010002", "abc123");
        app = hub("13900010002");
        app.click("right_image").click("btn_change_phone_num");
        // The code typed in comes from the SMS that the driver captured for the new number.
        app.type("phone", "13900010003").click("register_get_code").type("identifying_code", app.sms()).click("suibmit");
        assertTrue(app.top() instanceof SetActivity);
        assertEquals("13900010003", text(app, "set_user_phone"));
        // Logging out returns home and clears the stored user id and the session cookie.
        app.click("logout_btn");
        assertTrue(app.top() instanceof HomActivity);
        assertEquals("登录", text(app, "id_name_show"));
        assertFalse(shown(app, "picture_show"));
        assertEquals("", UserPrefs.getUserID());
        assertEquals("", AppInfo.getInstance().getCooke());
        // The server accepts the new number for sign-in, and it reports status as the string
        // "true".
        assertEquals("true", Accounts.call("POST", "sessions/signin", null,
                "phone_number", "13900010003", "password", "abc123").getString("status"));
    }

    @Test
    public void helpRowsOpenAndCloseAndFeedbackChecksItsFields() {
        Driver app = new Driver().start(Driver.intentFor("HelpeActivity"));
        assertEquals("如何预约前辈？", text(app, "help_title"));
        // A help row starts collapsed; clicking its title expands it and clicking the text
        // collapses it.
        assertFalse(shown(app, "help_info"));
        app.click("help_title");
        assertTrue(shown(app, "help_info"));
        app.click("help_info");
        assertFalse(shown(app, "help_info"));
        app.click("seefodfront");
        assertTrue(app.top() instanceof FeedBackActivity);
        // Content of only spaces counts as empty.
        app.type("content", "   ").click("sumit");
        assertEquals("请输入反馈信息", Accounts.toast());
        app.type("content", "预约页面打不开").click("sumit");
        assertEquals("请输入联系方式", Accounts.toast());
        // The contact must be a valid phone number; "12345" is refused.
        app.type("contact", "12345").click("sumit");
        assertEquals("手机号格式不正确", Accounts.toast());
        app.type("contact", "13900010005").click("sumit");
        assertEquals("上传成功", Accounts.toast());
        // A successful upload returns to the help screen.
        assertTrue(app.top() instanceof HelpeActivity);
    }

    @Test
    public void otherPagesShowWhatTheyAreGiven() {
        // The about and join rows open their screens.
        Driver app = new Driver().start(Driver.intentFor("OtherActivity"));
        app.click("layout_about");
        assertTrue(app.top() instanceof PrivacyActivity);
        app.back().click("layout_jointme");
        assertTrue(app.top() instanceof JoninActivity);

        // The introduction screen loads the user given by the id extra.
        app.start(Driver.intentFor("JuniorIntroductionActivity", "id=1004"));
        assertEquals("赵雪", text(app, "junior_first_text"));
        assertEquals("广州", text(app, "junior_secondText"));
        // An unknown id shows an error toast and leaves the name empty.
        app.start(Driver.intentFor("JuniorIntroductionActivity", "id=999999"));
        assertEquals("用户不存在", Accounts.toast());
        assertEquals("", text(app, "junior_first_text"));

        // The content is loaded into the web view with a base URL, and the title comes from the
        // extra.
        app.start(Driver.intentFor("ExampleActivity", "content=<p>示例</p>", "title=主题示例"));
        assertEquals("主题示例", text(app, "title_txt"));
        assertEquals("<p>示例</p>", shadowOf((android.webkit.WebView) app.find("webView")).getLastLoadDataWithBaseURL().data);

        // With no title extra the screen uses its own default; the HTML is rendered, so only the
        // text shows.
        app.start(Driver.intentFor("BalanceDescriptionActivity", "content=<b>每周一结算</b>"));
        assertEquals("余额", text(app, "title_txt"));
        assertEquals("每周一结算", text(app, "content"));
        Intent plain = Driver.intentFor("BalanceDescriptionActivity", "content=<b>首次免费</b>", "title=说明");
        // With is_format false the content is shown raw, tags included.
        plain.putExtra("is_format", false);
        app.start(plain);
        assertEquals("说明", text(app, "title_txt"));
        assertEquals("<b>首次免费</b>", text(app, "content"));
    }
}
