/*
 * Checks both order lists and the order link. A new account books two masters, and one of those
 * bookings is declined through the server. The booker's pager must show tab counts, the waiting
 * booking on the first page and the declined one on the third. Signed in as the answering account,
 * the list of bookings made to it is compared with the server's first page. The last step opens
 * the waiting booking through the app link. The second test starts from an empty list and follows
 * its button to a group page.
 */
package com.zalrotro.order;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;
import com.zalrotro.group.detail.GroupDetailActivity;
import com.zalrotro.order.detail.OrderDitailActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zalrotro.order.Bookings.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    /** My bookings by status with their counts, a booking's detail from its row, the bookings made to a master, and the order link. */
    @Test
    public void myBookingsByStatusAndBookingsMadeToMe() throws Exception {
        Driver app = new Driver();
        String phone = Bookings.newPhone();
        String user = Bookings.signUp(app, phone);
        String waiting = Bookings.book(user, "307", Bookings.freeSlot("307", "1002"));
        String declined = Bookings.book(user, "306", Bookings.freeSlot("306", "1002"));
        // Declining one booking puts the two bookings in different states for the tabs to tell
        // apart.
        Bookings.decline("13800000002", declined);
        Bookings.signIn(app, phone);
        app.start(Driver.intentFor("MyOrderActivity"));
        String screen = app.screen();
        // Tab titles carry counts, so one waiting booking reads "(1)" and none awaiting a rating
        // reads "(0)".
        assertTrue(screen.contains("预约中(1)") && screen.contains("待评价(0)"));
        assertTrue(screen.contains("订单编号：" + waiting) && screen.contains("等待确认"));
        // The first page's list reports two rows for this account.
        assertEquals(2, ((ListView) app.find("listview")).getCount());
        app.item("listview", 0);
        assertEquals(waiting, text(app, "order_id_text"));
        app.back();
        ((ViewPager) app.find("viewpage")).setCurrentItem(2);
        app.waitMs(500);
        screen = app.screen();
        assertTrue(screen.contains("订单编号：" + declined) && screen.contains("已拒绝"));

        Bookings.signIn(app, "13800000002");
        app.start(Driver.intentFor("Order_visit_toolder_Activity"));
        JSONArray toMe = Accounts.call("GET", "bookings", Bookings.appCookie(), "page", "1", "type", "master").getJSONArray("orders");
        // The list holds one row more than the orders the server returns for page 1.
        assertEquals(toMe.length() + 1, ((ListView) app.find("visit_order_list")).getCount());
        assertTrue(app.screen().contains("订单编号：" + waiting));

        app.start(Driver.intentFor("LoadingActivity", "action=android.intent.action.VIEW", "data=zalrotro://jiemian/order?order_id=" + waiting));
        assertTrue(app.top() instanceof OrderDitailActivity);
        assertEquals(waiting, text(app, "order_id_text"));
        // The answering account sees the accept and decline actions on an order opened by the
        // link.
        assertTrue(Bookings.shown(app, "action_layout"));
        // The waiting booking is declined here so that the answering account is left with no
        // pending booking from this test.
        Bookings.decline("13800000002", waiting);
    }

    /** With no bookings the list offers the hot tag's masters. */
    @Test
    public void noBookingsLeadsToHotMasters() throws Exception {
        Driver app = new Driver();
        Bookings.newUser(app);
        app.start(Driver.intentFor("MyOrderActivity"));
        // A new account has no bookings, so the empty view shows, and its button leads to
        // GroupDetailActivity.
        assertTrue(app.find("emptyview").isShown());
        app.click("foget_btn");
        assertTrue(app.top() instanceof GroupDetailActivity);
    }
}
