package com.zalrotro.chat;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zalrotro.Driver;
import com.zalrotro.order.detail.OrderDitailActivity;
import com.zalrotro.user.JuniorIntroductionActivity;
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
import static com.zalrotro.chat.Chats.signIn;
import static com.zalrotro.chat.Chats.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the chat jobs rest on: sign-out, and the links in tips. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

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

    /** A sender with no master flag: a call-break tip with no entries shows empty, and the avatar opens the user's introduction. */
    @Test
    public void unflaggedSenderAndEmptyCallBreak() throws Exception {
        Driver app = Chats.home();
        String me = signIn(app, "13900060042", true);
        receive(app, "zr900042", me, "您好", null, false);
        receive(app, "zr900042", me, "", map("msg_type", "junior_call_break", "operable_msg", Arrays.asList()), true);
        chatWith(app, "zr900042");
        assertEquals("[您好, ]", rows(app).toString());
        app.click("android:icon");
        assertTrue(app.top() instanceof JuniorIntroductionActivity);
        assertEquals("zr900042", app.top().getIntent().getStringExtra("id"));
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
