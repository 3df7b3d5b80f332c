/*
 * Covers a paid booking after the call, in two parts. In the first test the booker opens chat,
 * confirms the call is finished, is refused an empty rating, then rates. The answering account
 * then opens the same order through the app's link scheme and replies once. In the second test the
 * order is moved to "execute" on the server first, and then the menu leads to help and to a
 * refund. A refund is sent once from the screen, and a second one through the API is refused.
 */
package com.zalrotro.order;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;
import com.zalrotro.order.comment.CommenDetailActivity;
import com.zalrotro.order.refund.RefundActivity;
import com.zalrotro.user.help.HelpeActivity;
import com.zalrotro.yunxin.ui.chat.activity.P2PMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zalrotro.order.Bookings.shown;
import static com.zalrotro.order.Bookings.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderFinishTest {

    /** A paid booking: talk to the master, confirm it finished, rate it; the master replies on the order. */
    @Test
    public void finishRateAndTheMastersReply() throws Exception {
        Driver app = new Driver();
        String phone = Bookings.newPhone();
        String id = Bookings.paidBooking(app, phone);
        Bookings.signIn(app, phone).start(Driver.intentFor("OrderDitailActivity", "id=" + id));
        // On a paid order the call button opens the chat screen rather than dialling.
        app.click("call_button");
        assertTrue(app.top() instanceof P2PMessageActivity);
        // Confirming takes two taps, the confirm button and then the sure button in its prompt;
        // the status button then offers to rate.
        app.back().click("confirm_button").click("complete_order_sure");
        assertEquals("去评价", text(app, "status_text"));
        app.click("status_text");
        assertTrue(app.top() instanceof CommenDetailActivity);
        // An empty comment is refused by a toast, and the screen stays on the comment form.
        app.click("comment_submit");
        assertEquals("评论不能为空", Accounts.toast());
        app.type("comment_content_edit", "求职方向清楚多了").click("comment_submit");
        assertEquals("订单状态：已完成", text(app, "status_text"));
        assertEquals("求职方向清楚多了", text(app, "comment_content_text"));

        Bookings.signIn(app, "13800000005");
        // The order is opened through LoadingActivity with a VIEW intent and the app's link, which
        // must reach the order detail with its reply box.
        app.start(Driver.intentFor("LoadingActivity", "action=android.intent.action.VIEW", "data=zalrotro://jiemian/order?order_id=" + id));
        // A one-character reply is refused as being outside the allowed length.
        app.type("reply_edit", "好").click("reply_button");
        assertEquals("回复字数超出限制", Accounts.toast());
        app.type("reply_edit", "谢谢，祝校招顺利").click("reply_button");
        assertEquals("谢谢，祝校招顺利", text(app, "comment_reply_text"));
        // Once a reply is stored, the reply button is hidden, so each comment gets at most one
        // reply.
        assertFalse(shown(app, "reply_button"));
    }

    /** After the call: help, and a refund with a reason, once. */
    @Test
    public void helpAndRefund() throws Exception {
        Driver app = new Driver();
        String phone = Bookings.newPhone();
        String id = Bookings.paidBooking(app, phone);
        Bookings.signIn(app, phone);
        // The order is moved to "execute" through the booker's session with no screen involved, so
        // that the detail page opens in the after-call state.
        Bookings.change(Bookings.appCookie(), id, "result", "execute");
        app.start(Driver.intentFor("OrderDitailActivity", "id=" + id));
        // The refund entry is only checked after the menu opens, because it sits inside the
        // right_image menu.
        app.click("right_image");
        assertTrue(shown(app, "refund_text"));
        app.click("help_text");
        assertTrue(app.top() instanceof HelpeActivity);
        app.back().click("right_image").click("refund_text");
        assertTrue(app.top() instanceof RefundActivity);
        app.click("refund_submit");
        assertEquals("请填写退款原因", Accounts.toast());
        app.type("refund_reason_edit", "通话不到一半就断了").click("refund_submit");
        assertEquals("订单状态：退款审核中", text(app, "status_text"));
        // The order is already in refund checking, so a second request through the API is refused
        // on its status.
        assertEquals("当前状态不能申请退款",
                Accounts.call("POST", "bookings/refund", Bookings.appCookie(), "order_id", id, "reason", "再次申请").getString("msg"));
    }
}
