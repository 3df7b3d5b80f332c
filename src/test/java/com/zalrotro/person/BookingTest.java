/*
 * Makes bookings from a master's profile and checks what the server stored. The first test books
 * two masters in turn, one with no remark and one with a remark. Before each booking it checks
 * that a theme and then a time are required, and it recreates the screen while the success dialog
 * shows. The second test books the chosen slot from another account first, so the app's request is
 * refused. The third uses up the only free first call from another account, so the app asks to
 * confirm the new price, and the master's acceptance of the free booking needs a confirmation too.
 * Each test declines the bookings it made.
 */
package com.zalrotro.person;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;
import com.zalrotro.order.Bookings;
import com.zalrotro.person.reservation.RevertionActivity;
import com.zalrotro.person.reservation.time.ReservertionTimeBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.zalrotro.order.Bookings.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /** From the profile's book button: a theme, a slot, a remark or none; the server takes it (its dialog outlives a turn) and the booking waits in my orders. */
    @Test
    public void bookTwoMastersTwoSlots() throws Exception {
        Driver app = new Driver();
        Bookings.newUser(app);
        String cookie = Bookings.appCookie();
        // Each pair is a profile id and a remark; the first is empty, so a booking with no remark
        // is covered.
        String[][] bookings = {{"1002", ""}, {"1005", "想了解文书怎么写"}};
        for (String[] b : bookings) {
            app.start(Driver.intentFor("PersonActivity", "id=" + b[0]));
            app.click("person_make_order_tv");
            assertEquals("请选择主题", Accounts.toast());
            // Row 0 of the theme list is not a theme, so row 1 is the first theme.
            app.item("add_order_person_theme_item_tv", 1).click("person_make_order_tv").click("reservation_sure");
            assertEquals("请选择时间", Accounts.toast());
            app.item("listView", 0).type("reservation_item_remark", b[1]).click("reservation_sure");
            // Recreating the top activity mimics a turn; the success dialog's OK button must still
            // work afterwards.
            app.stack.get(app.stack.size() - 1).recreate(); // the phone turns while the dialog shows
            app.click("dialog_revertion_ok");
            assertTrue(app.top() instanceof PersonActivity);
        }
        app.start(Driver.intentFor("MyOrderActivity")).item("listview", 0);
        // The server lists the newest booking first, so index 0 is the second pair's booking, with
        // its remark, and index 1 has an empty order_other.
        org.json.JSONArray orders = Accounts.call("GET", "bookings", cookie, "page", "1", "type", "booking").getJSONArray("orders");
        assertEquals(2, orders.length());
        assertEquals(orders.getJSONObject(0).getString("order_id"), text(app, "order_id_text"));
        assertEquals("订单状态：待答复", text(app, "status_text"));
        assertEquals(bookings[1][1], text(app, "other_info_text"));
        assertEquals("", orders.getJSONObject(1).getString("order_other"));
        // Each booking is declined by the account that answers it: index 0 was booked on profile
        // 1005, index 1 on 1002.
        Bookings.decline("13800000005", orders.getJSONObject(0).getString("order_id"));
        Bookings.decline("13800000002", orders.getJSONObject(1).getString("order_id"));
    }

    /** A slot someone took after the page was opened is refused by the server; no booking is made. */
    @Test
    public void takenSlotIsRefused() throws Exception {
        Driver app = new Driver();
        Bookings.newUser(app);
        app.start(Driver.intentFor("PersonActivity", "id=1002"));
        app.item("add_order_person_theme_item_tv", 2).click("person_make_order_tv");
        android.widget.ListView slots = (android.widget.ListView) app.find("listView");
        // The last slot is taken, and its id is read from the adapter's bean so that another
        // account can book the same slot.
        int slot = slots.getCount() - 1;
        String slotId = ((ReservertionTimeBean) slots.getItemAtPosition(slot)).id;
        String other = Bookings.book(Bookings.signUp(app, Bookings.newPhone()), "306", slotId);
        app.item("listView", slot).click("reservation_sure");
        assertEquals("该时间已被预约，请选择其他时间", Accounts.toast());
        assertTrue(app.top() instanceof RevertionActivity);
        // Either no dialog was created or the latest one is not showing, so no success dialog
        // followed the refusal.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        Bookings.decline("13800000002", other);
    }

    /**
     * The free first call is gone once someone books it: the page opened before asks to confirm the
     * new price, then books; the master accepting a free call confirms too, and it needs no payment.
     */
    @Test
    public void changedOfferAsksToConfirm() throws Exception {
        Driver app = new Driver();
        Bookings.newUser(app);
        String cookie = Bookings.appCookie();
        app.start(Driver.intentFor("PersonActivity", "id=1001"));
        JSONObject arrange = Bookings.card("301", "1001");
        // The discount is read before the page books, and its type must be "1" while the free call
        // is still open.
        assertEquals("李明's free first call is taken here alone", "1", arrange.getJSONObject("discount").getString("type"));
        app.item("add_order_person_theme_item_tv", 1).click("person_make_order_tv");
        String otherCookie = Bookings.signUp(app, Bookings.newPhone());
        // Another new account books theme arrangement 1 through the server, so the offer the page
        // loaded is out of date.
        String free = Bookings.book(otherCookie, "301", arrange.getJSONArray("theme_arrangements").getJSONObject(1).getString("id"));
        app.item("listView", 0).click("reservation_sure");
        assertEquals("该主题价格已变更为200元，是否继续预约？", text(app, "check_version_message"));
        // After the price change is confirmed the booking goes through, and the success dialog
        // follows.
        app.click("action_sure");
        assertTrue(app.screen().contains("dialog_revertion_ok"));
        app.click("dialog_revertion_ok");
        JSONObject mine = Accounts.call("GET", "bookings", cookie, "page", "1", "type", "booking")
                .getJSONArray("orders").getJSONObject(0);
        // The booking is stored with discount type "0", so the offer no longer applies.
        assertEquals("0", mine.getJSONObject("discount").getString("type"));

        Bookings.signIn(app, "13800000001");
        app.start(Driver.intentFor("OrderDitailActivity", "id=" + free));
        app.click("confirm_button");
        // Accepting a free booking first asks to confirm that only one user may book the free
        // call.
        assertEquals("本单只有一位用户可以预约免费通话，确认吗？", text(app, "check_version_message"));
        app.click("action_sure");
        assertEquals("状态：待支付", text(app, "status_text"));
        // Once accepted, the free booking reads "paid" with no payment made.
        assertEquals("paid", Bookings.order(otherCookie, free).getString("order_type"));
        Bookings.decline("13800000001", mine.getString("order_id"));
    }
}
