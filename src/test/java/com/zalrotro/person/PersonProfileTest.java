package com.zalrotro.person;

import android.graphics.Paint;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;
import com.zalrotro.collect.CollectActivity;
import com.zalrotro.order.Bookings;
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

    /** Each theme card follows its offer: types 1-3 show the offer's label and price and strike the price; type 0 shows the theme's tag only. */
    @Test
    public void profileShowsThemesByTheirOffers() throws Exception {
        Driver app = new Driver();
        for (String master : new String[]{"1001", "1002", "1005"}) {
            app.start(Driver.intentFor("PersonActivity", "id=" + master));
            JSONObject data = Accounts.call("GET", "themes", null, "master_id", master);
            JSONObject info = data.getJSONObject("master_info");
            assertEquals(info.getString("name"), text(app, "title_txt"));
            assertEquals(info.getString("answer_open").equals("true"), shown(app, "ask_button_tv"));
            assertTrue(shown(app, "person_make_order_tv"));
            assertFalse(shown(app, "edit_info_tv"));
            ListView list = (ListView) app.find("add_order_person_theme_item_tv");
            JSONArray themes = data.getJSONArray("themes");
            assertEquals(themes.length() + 1, list.getCount());
            for (int i = 0; i < themes.length(); i++) {
                JSONObject theme = themes.getJSONObject(i);
                JSONObject offer = theme.getJSONObject("discount");
                android.view.View row = list.getAdapter().getView(i + 1, null, list);
                TextView label = row.findViewById(com.zalrotro.R.id.rushsale_label);
                TextView offerPrice = row.findViewById(com.zalrotro.R.id.rushsale_price);
                TextView price = row.findViewById(com.zalrotro.R.id.theme_price);
                assertEquals("￥" + theme.getString("price") + "元", price.getText().toString());
                boolean struck = (price.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
                if (offer.getString("type").matches("[123]")) {
                    assertEquals(offer.getString("title"), label.getText().toString());
                    assertEquals("￥" + offer.getString("price") + "元", offerPrice.getText().toString());
                    assertTrue(struck && offerPrice.getVisibility() == 0);
                } else {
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
        app.click("right_image2");
        assertTrue(app.top() instanceof Login_regist_activity);
        app.type("phone", phone).type("password", Bookings.PASSWORD).click("register").waitMs(500);
        for (int i = 0; i < 3 && !(app.top() instanceof PersonActivity); i++) {
            app.back();
        }
        app.click("right_image2");
        app.start(Driver.intentFor("CollectActivity"));
        assertTrue(app.top() instanceof CollectActivity);
        assertTrue(app.screen().contains("陈静"));
        app.back().click("right_image2");
        JSONObject mine = Accounts.call("GET", "collections", Accounts.signIn(phone, Bookings.PASSWORD), "page", "1");
        assertFalse(mine.toString().contains("陈静"));
        assertEquals("true", mine.optString("status"));
    }

    /** All comments page by page; the master replies to one he may reply to, 2-300 characters. */
    @Test
    public void commentsAndTheMastersReply() {
        Driver app = Bookings.signIn(new Driver(), "13800000001");
        app.start(Driver.intentFor("PersonActivity", "id=1001"));
        assertTrue(shown(app, "edit_info_tv"));
        assertFalse(shown(app, "activity_person_bottom_bar"));
        app.click("first_divider");
        assertTrue(app.screen().contains("李老师讲得很细"));
        app.click("add_comment_reply").click("send_comment");
        assertEquals("回复不能为空", Accounts.toast());
        app.type("reply_comemnt_edittext", "好").click("send_comment");
        assertEquals("回复字数超出限制", Accounts.toast());
        app.type("reply_comemnt_edittext", "谢谢你的肯定").click("send_comment");
        assertEquals("回复成功", Accounts.toast());
        app.back().click("first_divider");
        assertTrue(app.screen().contains("谢谢你的肯定"));
    }
}
