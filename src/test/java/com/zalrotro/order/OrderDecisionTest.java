/*
 * Follows one new booking to its answering account's decision. A fresh account books a free slot.
 * Server calls then show that the booker cannot answer it and that a decline without a reason is
 * refused. The app, signed in as the answering account, opens the booking from its list, closes
 * the reason picker once with no effect, and then declines with the second reason. After each step
 * the order is read back through the booker's session, so the screen and the server state are
 * checked together.
 */
package com.zalrotro.order;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;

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
public class OrderDecisionTest {

    /** Only the master answers a new booking; a decline needs one of the reasons, closing them sends nothing. */
    @Test
    public void masterDeclinesOnlyWithAReason() throws Exception {
        Driver app = new Driver();
        String user = Bookings.signUp(app, Bookings.newPhone());
        String id = Bookings.book(user, "307", Bookings.freeSlot("307", "1002"));
        // The booker's own session asks to accept, so the server answers with the message that
        // only the master can handle bookings.
        assertEquals("只有前辈可以处理预约", Bookings.change(user, id, "result", "pass").getString("msg"));
        // A fresh session for the answering account sends an empty reason, and the server asks for
        // one.
        JSONObject noReason = Bookings.change(Accounts.signIn("13800000002", Bookings.PASSWORD), id, "result", "deny", "reason", "");
        assertEquals("请选择拒绝原因", noReason.getString("msg"));

        Bookings.signIn(app, "13800000002");
        app.start(Driver.intentFor("Order_visit_toolder_Activity"));
        app.item("visit_order_list", Bookings.row(app, "visit_order_list", id));
        assertEquals("订单状态：待答复", text(app, "status_text"));
        assertTrue(shown(app, "action_layout"));
        // Closing the picker must leave order_type at "new", which shows that closing sends no
        // request.
        app.click("call_button").click("close_image");
        assertFalse(app.screen().contains("reason_text1"));
        assertEquals("new", Bookings.order(user, id).getString("order_type"));
        app.click("call_button");
        // The reason text is read before the tap so that it can be matched against the end of the
        // order's tip.
        String reason = text(app, "reason_text2");
        app.click("reason_text2");
        assertEquals("状态:已拒绝", text(app, "status_text"));
        assertFalse(shown(app, "action_layout"));
        JSONObject order = Bookings.order(user, id);
        assertEquals("denied", order.getString("order_type"));
        assertTrue(order.getString("tip").endsWith(reason));
        // Back on the list, the row must already show the declined status.
        app.back();
        assertTrue(app.screen().contains("已拒绝"));
    }
}
