/*
 * Checks a master's profile from four sides. The first test compares each theme card with the
 * server's theme list, and the second follows and unfollows after a forced sign-in. The third has
 * the owner reply to a comment. The last two reach step 3 of the master application through
 * applyStepThree: one adds a photo after a permission prompt and has its application refused, and
 * the other applies with an avatar picked on step 3.
 */
package com.zalrotro.person;

import android.graphics.Paint;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;
import com.zalrotro.collect.CollectActivity;
import com.zalrotro.master.ApplyMasterTest;
import com.zalrotro.master.Masters;
import com.zalrotro.order.Bookings;
import com.zalrotro.person.editperson.PersonActivityEdit;
import com.zalrotro.user.login.Login_regist_activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zalrotro.order.Bookings.shown;
import static com.zalrotro.order.Bookings.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersonProfileTest {

    /** Each theme card follows its offer: types 1-3 show the offer's label and price and strike the price; type 0 shows the theme's tag only; each shows its score count. */
    @Test
    public void profileShowsThemesByTheirOffers() throws Exception {
        Driver app = new Driver();
        for (String master : new String[]{"1001", "1002", "1005"}) {
            app.start(Driver.intentFor("PersonActivity", "id=" + master));
            // The themes call is made with no session, as a visitor would see them.
            JSONObject data = Accounts.call("GET", "themes", null, "master_id", master);
            JSONObject info = data.getJSONObject("master_info");
            assertEquals(info.getString("name"), text(app, "title_txt"));
            // The ask button shows exactly when answer_open is the string "true".
            assertEquals(info.getString("answer_open").equals("true"), shown(app, "ask_button_tv"));
            assertTrue(shown(app, "person_make_order_tv"));
            assertFalse(shown(app, "edit_info_tv"));
            ListView list = (ListView) app.find("add_order_person_theme_item_tv");
            JSONArray themes = data.getJSONArray("themes");
            // The list holds one row more than there are themes, so theme i is drawn at position i
            // + 1.
            assertEquals(themes.length() + 1, list.getCount());
            for (int i = 0; i < themes.length(); i++) {
                JSONObject theme = themes.getJSONObject(i);
                JSONObject offer = theme.getJSONObject("discount");
                // A null convertView makes the adapter build a new row, which is then read field
                // by field.
                android.view.View row = list.getAdapter().getView(i + 1, null, list);
                TextView label = row.findViewById(com.zalrotro.R.id.rushsale_label);
                TextView offerPrice = row.findViewById(com.zalrotro.R.id.rushsale_price);
                TextView price = row.findViewById(com.zalrotro.R.id.theme_price);
                TextView scoreCount = row.findViewById(com.zalrotro.R.id.tv_average_score);
                assertEquals("￥" + theme.getString("price") + "元", price.getText().toString());
                assertEquals("(" + theme.getString("score_count") + ")", scoreCount.getText().toString());
                // The price is struck when STRIKE_THRU_TEXT_FLAG is set in its paint flags.
                boolean struck = (price.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
                // Offer types "1", "2" and "3" show the offer; any other type, such as "0", takes
                // the else branch.
                if (offer.getString("type").matches("[123]")) {
                    assertEquals(offer.getString("title"), label.getText().toString());
                    assertEquals("￥" + offer.getString("price") + "元", offerPrice.getText().toString());
                    // Visibility 0 is View.VISIBLE, so the offer price must be visible and the
                    // theme price struck.
                    assertTrue(struck && offerPrice.getVisibility() == 0);
                } else {
                    // The label falls back to the first theme tag; an empty theme_tags array would
                    // make getJSONObject throw.
                    assertEquals(theme.getJSONArray("theme_tags").getJSONObject(0).getString("tag"), label.getText().toString());
                    assertTrue(!struck && offerPrice.getVisibility() != 0);
                }
            }
            app.back();
        }
    }

    /** Following needs a session; a follow shows among my collections until I unfollow. */
    @Test
    public void followNeedsSignInAndShowsInCollections() throws Exception {
        Driver app = new Driver();
        String phone = Bookings.newPhone();
        Bookings.signUp(app, phone);
        app.start(Driver.intentFor("PersonActivity", "id=1005"));
        // The follow button first opens the login screen for this session.
        app.click("right_image2");
        assertTrue(app.top() instanceof Login_regist_activity);
        app.type("phone", phone).type("password", Bookings.PASSWORD).click("register").waitMs(500);
        // Up to three back presses return to the profile, in case the sign-in left other screens
        // on top.
        for (int i = 0; i < 3 && !(app.top() instanceof PersonActivity); i++) {
            app.back();
        }
        app.click("right_image2");
        app.start(Driver.intentFor("CollectActivity"));
        assertTrue(app.top() instanceof CollectActivity);
        // Following adds the master to the collections screen.
        assertTrue(app.screen().contains("陈静"));
        // A second tap on the follow button unfollows, so the server list no longer holds the name
        // but still answers status "true".
        app.back().click("right_image2");
        JSONObject mine = Accounts.call("GET", "collections", Accounts.signIn(phone, Bookings.PASSWORD), "page", "1");
        assertFalse(mine.toString().contains("陈静"));
        assertEquals("true", mine.optString("status"));
    }

    /** All comments page by page; the master replies to one he may reply to, 2-300 characters. */
    @Test
    public void commentsAndTheMastersReply() {
        // The app is signed in as the profile's owner, who sees the edit button and no booking
        // bar.
        Driver app = Bookings.signIn(new Driver(), "13800000001");
        app.start(Driver.intentFor("PersonActivity", "id=1001"));
        assertTrue(shown(app, "edit_info_tv"));
        assertFalse(shown(app, "activity_person_bottom_bar"));
        // Tapping first_divider opens the comment list.
        app.click("first_divider");
        assertTrue(app.screen().contains("李老师讲得很细"));
        app.click("add_comment_reply").click("send_comment");
        assertEquals("回复不能为空", Accounts.toast());
        // The allowed reply length is 2 to 300 characters; an empty reply is refused first, then a
        // one-character reply.
        app.type("reply_comemnt_edittext", "好").click("send_comment");
        assertEquals("回复字数超出限制", Accounts.toast());
        app.type("reply_comemnt_edittext", "谢谢你的肯定").click("send_comment");
        assertEquals("回复成功", Accounts.toast());
        // Leaving and reopening the list reloads it, and the stored reply must show.
        app.back().click("first_divider");
        assertTrue(app.screen().contains("谢谢你的肯定"));
    }

    /** A new account (with a face or none) at step 3 of applying: its details and first theme are filled in. */
    static Driver applyStepThree(String phone, boolean withFace) throws Exception {
        // A new account is created with or without a face, and the same phone then signs in again
        // to get the driver that goes through the steps.
        Masters.newAccount(new Driver(), phone, withFace);
        Driver app = Masters.signIn(phone);
        app.click("id_home_login_upply").click("apply_status_02").click("apply_info");
        app.type("tv_email", "new@example.com").type("tv_identity", "运营经理").click("tv_next");
        ApplyMasterTest.fillTheme(app, "互联网运营入门指导");
        // Sets the time seek bar to 1 and picks frequency 2 before going to step 3.
        return app.seek("apply_set_time", 1).item("apply_set_frequency", 2).click("apply_seniority_next_btn_01");
    }

    /** Applying, step 3: the photo picked after the permission prompt is added; an application the server refuses keeps the form. */
    @Test
    public void applyPhotoAfterPermissionAndRefusal() throws Exception {
        Driver app = applyStepThree(Bookings.newPhone(), true);
        // The photo is picked from the album only after the permission prompt is allowed.
        app.click("person_add_photo_text").allow().tap("从相册选择").pick(Masters.PICTURE);
        assertEquals(1, ((ListView) app.find("id_menttor_imgs_list")).getAdapter().getCount());
        Masters.addPhoto(app, "header_img");
        // the same account's application, sent meanwhile, waits for review: this one is refused
        Accounts.call("POST", "v1/user_seniority_checks/seniority_apply", Masters.cookie(), "master[name]", "新用户",
                "master[city]", "南京", "master[identity]", "工程师", "theme[title]", "互联网运营入门指导", "theme[industry]", "1",
                "theme[description]", ApplyMasterTest.DESCRIPTION, "theme[content]", ApplyMasterTest.QUESTIONS, "theme[price]", "200", "theme[time]", "30", "theme[other]", "1");
        // The application sent through the API just before waits for its answer, so this one from
        // the form is refused.
        app.type("person_edit_career", "六年互联网运营经验。").click("person_edit_publish_btn");
        assertEquals("申请失败", Accounts.toast());
        // After the refusal the edit screen stays open and keeps the typed career text.
        assertTrue(app.top() instanceof PersonActivityEdit);
        assertEquals("六年互联网运营经验。", text(app, "person_edit_career"));
    }

    /** An account with no face applies with the avatar it picks on step 3. */
    @Test
    public void avatarPickedOnStepThreeIsTheFace() throws Exception {
        Driver app = applyStepThree(Bookings.newPhone(), false);
        // Photo permission is granted up front, so picking the avatar shows no prompt.
        Masters.allowPhotos();
        Masters.addPhoto(app, "header_img");
        app.click("person_edit_publish_btn");
        // The application is accepted, and the edit screen is left.
        assertEquals("审核中，两个工作日内会得到答复！", Accounts.toast());
        assertFalse(app.top() instanceof PersonActivityEdit);
    }
}
