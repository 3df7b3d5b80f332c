package com.zalrotro.chat;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zalrotro.Driver;
import com.zalrotro.home.HomActivity;
import com.zalrotro.order.detail.OrderDitailActivity;
import com.zalrotro.yunxin.session.avchat.activity.AVChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.zalrotro.chat.Chats.badge;
import static com.zalrotro.chat.Chats.chatWith;
import static com.zalrotro.chat.Chats.map;
import static com.zalrotro.chat.Chats.otherUser;
import static com.zalrotro.chat.Chats.receive;
import static com.zalrotro.chat.Chats.rows;
import static com.zalrotro.chat.Chats.send;
import static com.zalrotro.chat.Chats.signIn;
import static com.zalrotro.chat.Chats.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the chat jobs rest on: unread counts, the order of recent contacts, oneself, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    /** Newest first; each row counts its unread messages; reading one clears it; the badge follows the total. */
    @Test
    public void unreadCountsAndOrderOfRecentContacts() throws Exception {
        Driver app = Chats.home();
        String me = signIn(app, "13900060011", true);
        String b = otherUser("zr900011", "小北", false);
        String c = otherUser("zr900012", "小成", false);
        assertFalse(badge());
        receive(app, b, me, "b1", null, false);
        receive(app, b, me, "b2", null, false);
        assertTrue("told while on Home", badge());
        receive(app, c, me, "c1", null, false);
        app.click("foot_message");
        assertEquals(Arrays.asList("小成 c1  (1)", "小北 b2  (2)"), rows(app));

        app.item("android:list", 0).back();
        assertEquals(Arrays.asList("小成 c1", "小北 b2  (2)"), rows(app));
        assertTrue(badge());
        receive(app, b, me, "b3", null, false);
        assertEquals(Arrays.asList("小北 b3  (3)", "小成 c1"), rows(app));
        app.item("android:list", 0);
        assertEquals("[b1, b2, b3]", rows(app).toString());
        receive(app, b, me, "b4", null, false);
        send(app, "x");
        app.back();
        assertEquals("read while the chat is open; my reply is the last message", "小北 x", rows(app).get(0));
        assertFalse(badge());
    }

    /** A message to oneself is kept and listed without an unread count; a tap on that row opens nothing. */
    @Test
    public void messageToOneself() throws Exception {
        Driver app = Chats.home();
        String me = signIn(app, "13900060021", true);
        chatWith(app, me);
        send(app, "备忘");
        assertEquals("[备忘]", rows(app).toString());
        app.back();
        app.click("foot_message");
        assertEquals("[" + me + " 备忘]", rows(app).toString());
        assertFalse(badge());
        app.item("android:list", 0);
        assertTrue(app.top() instanceof HomActivity);
    }

    /** Signing out logs out of IM: the list empties, the badge hides, the status bar says so; signing in brings them back. */
    @Test
    public void signOutClearsTheImState() throws Exception {
        Driver app = Chats.home();
        String me = signIn(app, "13900060031", true);
        receive(app, otherUser("zr900031", "小三", false), me, "hi", null, false);
        app.click("foot_message");
        assertTrue(badge());
        signOut(app);
        assertFalse(badge());
        assertEquals("未登录", ((TextView) app.find("status_text")).getText().toString());
        assertTrue(app.find("android:empty").isShown());
        receive(app, "zr900031", me, "again", null, false);
        assertFalse("nothing reaches a signed-out user", badge());

        signIn(app, "13900060031", false);
        app.click("foot_message");
        assertFalse(app.find("status_layout").isShown());
        assertEquals("[小三 again  (2)]", rows(app).toString());
        assertTrue(badge());
    }

    /** Tips in a chat: a call break links its last four characters to a call, a rating its last six to the order. */
    @Test
    public void tipLinksOpenACallOrTheOrder() throws Exception {
        Driver app = Chats.home();
        String me = signIn(app, "13900060041", true);
        String master = otherUser("zr900041", "老师", true);
        receive(app, master, me, "您好", null, false);
        receive(app, master, me, "", map("msg_type", "master_call_break", "operable_msg", Arrays.asList(
                map("content", "通话已中断，"), map("content", "重新拨打"))), true);
        receive(app, master, me, "", map("msg_type", "order_comment_success", "order_id", "20003",
                "operable_msg", Arrays.asList(map("content", "评价成功，"), map("content", "查看订单详情"))), true);
        chatWith(app, master);
        assertEquals("[您好, 通话已中断，重新拨打, 评价成功，查看订单详情]", rows(app).toString());

        clickLast(app, 1);
        assertTrue(app.top() instanceof AVChatActivity);
        app.click("avchat_hangup");
        clickLast(app, 2);
        assertTrue(app.top() instanceof OrderDitailActivity);
        assertEquals("20003", app.top().getIntent().getStringExtra("id"));
        assertTrue(app.top().getIntent().getBooleanExtra("is_scroll", false));
        app.back();

        app.click("android:icon");
        assertEquals("a master's avatar opens the master's page", "PersonActivity", app.top().getClass().getSimpleName());
    }

    /** Taps the link at the end of the tip in row n. */
    private static void clickLast(Driver app, int n) {
        android.view.ViewGroup list = (android.view.ViewGroup) app.find("android:list");
        TextView tip = (TextView) list.getChildAt(n).findViewById(com.zalrotro.R.id.message_item_notification_label);
        Spanned text = (Spanned) tip.getText();
        ClickableSpan[] links = text.getSpans(text.length() - 1, text.length(), ClickableSpan.class);
        links[0].onClick(tip);
        app.settle();
    }
}
