/*
 * Checks that payment waits for the master's acceptance. The booker sees the order as awaiting an
 * answer, with no actions, and the server refuses to take payment. The answering account then
 * accepts, and a second accept is refused. Back as the booker, both pay methods end without
 * payment, so the order stays "passed" and cannot be marked finished.
 */
package com.zalrotro.order;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zalrotro.order.Bookings.shown;
import static com.zalrotro.order.Bookings.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    /** A booking is paid only once its master accepted it; the pay stand-ins answer unpaid, so it stays to pay. */
    @Test
    public void acceptedBookingStaysUnpaid() throws Exception {
        Driver app = new Driver();
        String phone = Bookings.newPhone();
        String id = Bookings.book(Bookings.signUp(app, phone), "308", Bookings.freeSlot("308", "1005"));
        Bookings.signIn(app, phone);
        app.start(Driver.intentFor("OrderDitailActivity", "id=" + id));
        assertEquals("订单状态：待答复", text(app, "status_text"));
        // The booker gets no accept or decline actions on its own booking.
        assertFalse(shown(app, "action_layout"));
        String user = Bookings.appCookie();
        // Payment type 1 is refused while the order still waits for an answer.
        assertEquals("该订单当前不能支付", Accounts.call("POST", "bookings/pay", user, "order_id", id, "payment_type", "1").getString("msg"));

        Bookings.signIn(app, "13800000005");
        app.start(Driver.intentFor("OrderDitailActivity", "id=" + id));
        // A single tap accepts here, with no confirm prompt, and the status turns to awaiting
        // payment.
        app.click("confirm_button");
        assertEquals("状态：待支付", text(app, "status_text"));
        // Accepting again is refused as already handled, so acceptance happens at most once.
        assertEquals("该预约已处理", Bookings.change(Bookings.appCookie(), id, "result", "pass").getString("msg"));

        Bookings.signIn(app, phone);
        app.start(Driver.intentFor("OrderDitailActivity", "id=" + id));
        assertEquals("支付", text(app, "status_text"));
        // Alipay reports a failure, and WeChat is refused because it is not installed; neither
        // changes the order.
        app.click("status_text").click("alipay_button");
        assertEquals("支付失败", Accounts.toast());
        app.click("wechat_button");
        assertEquals("请安装微信", Accounts.toast());
        app.click("cancel_button");
        assertFalse(app.screen().contains("alipay_button"));
        user = Bookings.appCookie();
        // The order stays "passed" after cancelling, and finishing is refused because it has not
        // been paid.
        assertEquals("passed", Bookings.order(user, id).getString("order_type"));
        assertEquals("当前状态不能确认完成", Bookings.change(user, id, "result", "execute").getString("msg"));
    }
}
