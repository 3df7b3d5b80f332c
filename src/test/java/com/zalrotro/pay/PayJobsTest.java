package com.zalrotro.pay;

import android.view.View;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Paying from the three places that pay; the pay stand-ins answer unpaid (phones 13900002xx). */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /** A booking of mine that its master has accepted: one of the seeded themes with a free time slot. */
    private static String acceptedBooking(String me) throws Exception {
        String[][] tries = {{"308", "s51", "13800000005"}, {"306", "s22", "13800000002"}, {"307", "s22", "13800000002"},
                {"301", "s11", "13800000001"}, {"302", "s12", "13800000001"}};
        for (String[] t : tries) {
            JSONObject b = Accounts.call("POST", "bookings", me, "theme_id", t[0], "order_time", t[1], "order_other", "");
            if (b.optString("status").equals("true")) {
                String id = b.getString("order_id");
                Accounts.call("PUT", "bookings/" + id, Accounts.signIn(t[2], "abc123"), "result", "pass");
                return id;
            }
        }
        throw new IllegalStateException("no free time slot to book");
    }

    @Test
    public void payAnAcceptedBookingFromItsDetailEndsUnpaid() throws Exception {
        Driver app = new Driver();
        String me = Accounts.signUp(app, "13900000201", "abc123");
        String id = acceptedBooking(me);
        Accounts.useInApp(me);
        app.start(Driver.intentFor("OrderDitailActivity", "id=" + id)).click("status_text");
        app.click("alipay_button");
        assertEquals("支付失败", Accounts.toast());
        app.click("wechat_button");
        assertEquals("请安装微信", Accounts.toast());
        assertEquals("passed", Accounts.call("GET", "bookings/" + id, me).getJSONObject("order").getString("order_type"));
    }

    @Test
    public void payForAQuestionEndsUnpaidAndKeepsTheQuestionToEdit() throws Exception {
        Driver app = new Driver();
        Accounts.useInApp(Accounts.signUp(app, "13900000202", "abc123"));
        app.start(Driver.intentFor("AddQuestionActivity", "master_id=1001"));
        app.type("question_input", "怎样准备产品经理的面试？需要准备作品集吗？").click("more_btn");
        app.click("alipay_button");
        assertEquals("支付失败", Accounts.toast());
        assertEquals(View.VISIBLE, app.find("question_input").getVisibility());
        assertEquals(View.GONE, app.find("answer_ll").getVisibility());
    }

    @Test
    public void payToSeeAnAnswerEndsUnpaid() throws Exception {
        Driver app = new Driver();
        String me = Accounts.signUp(app, "13900000203", "abc123");
        Accounts.useInApp(me);
        app.start(Driver.intentFor("MyQuestionDetailActivity", "question_id=30001")).click("look_question_btn");
        app.click("wechat_button");
        assertEquals("请安装微信", Accounts.toast());
        app.click("look_question_btn").click("alipay_button");
        assertEquals("支付失败", Accounts.toast());
        assertTrue(app.find("look_question_btn").isShown());
        // the unpaid order is handed out again
        JSONObject order = Accounts.call("POST", "user_answers", me, "answer_id", "30001");
        assertEquals("true", order.getString("status"));
    }
}
