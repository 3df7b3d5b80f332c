/*
 * Drives the income screens with a Driver after signing in, then checks each figure against the
 * backend's own JSON, fetched with the session the app holds at that moment. Expected amounts,
 * counts and titles are read from the backend rather than written into the tests. Because api
 * reads the app's current cookie, it only answers for an account once the test has signed that
 * account in. Switching accounts mid-test, as the last test does, switches which data api returns.
 */
package com.zalrotro.income;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;
import com.zalrotro.common.web.WebActivity;
import com.zalrotro.master.Masters;
import com.zalrotro.order.detail.OrderDitailActivity;
import com.zalrotro.question.myquestion.MyQuestionDetailActivity;
import com.zalrotro.user.BalanceDescriptionActivity;
import com.zalrotro.user.bankcard.BindWeChatActivity;
import com.zalrotro.user.bankcard.IncomingListActivity;
import com.zalrotro.user.bankcard.QBTransactionActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zalrotro.master.Masters.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Income: summary, income orders, a master's transactions, binding WeChat, cash-out records. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    /**
     * Sends a GET with kv as alternating keys and values, as whichever account the app is signed
     * in with at call time.
     */
    static JSONObject api(String path, String... kv) throws Exception {
        return Accounts.call("GET", path, Masters.cookie(), kv);
    }

    @Test
    public void summaryOfABoundMasterThenTransactionsAndTheirRows() throws Exception {
        Driver app = Masters.signIn("13800000001");
        app.click("layout_my_incoming");
        // Amounts on screen are the endpoint's values with " 元" appended, so the test follows
        // whatever figures the backend holds.
        JSONObject account = api("bank_accounts/incomes_v1").getJSONObject("account");
        assertEquals(account.getString("trading") + " 元", text(app, "trading_amount"));
        assertEquals(account.getString("settled") + " 元", text(app, "traded_amount"));
        assertEquals("注：所有数据截至" + account.getString("update_time"), text(app, "my_incoming_note"));
        // For this account the red marker stays hidden; the new account without WeChat below shows
        // it.
        assertFalse(app.find("right_red_draw").isShown());

        app.click("traded_layout");
        assertTrue(app.top() instanceof QBTransactionActivity);
        JSONObject income = api("balances/index_v1", "page", "1", "balance_type", "3", "order_type", "1").getJSONObject("income");
        assertEquals(income.getString("total_money") + " 元", text(app, "balance_header_title"));
        assertEquals(income.getString("theme_order_count") + " 单", text(app, "balance_count"));
        app.click("right_text");
        assertTrue(app.top() instanceof BalanceDescriptionActivity);
        assertTrue(text(app, "content").startsWith("订单完成后进入待结算"));
        // Going back and opening row 0 must carry the first order's id, so the rows keep the
        // backend's order.
        app.back().item("wen_da_list", 0);
        assertTrue(app.top() instanceof OrderDitailActivity);
        assertEquals(income.getJSONArray("orders").getJSONObject(0).getString("order_id"), app.top().getIntent().getStringExtra("id"));
        String question = api("balances/index_v1", "page", "1", "balance_type", "3", "order_type", "2")
                .getJSONObject("income").getJSONArray("orders").getJSONObject(0).getString("title");
        // The question row is found by its title, read from the backend, because its position is
        // not fixed.
        app.back().tap("问答").tap(question);
        assertTrue(app.top() instanceof MyQuestionDetailActivity);
    }

    @Test
    public void incomeOrdersOfAUser() throws Exception {
        Driver app = Masters.signIn("13800000003");
        app.click("layout_order_service");
        // This account's hub hides the trading block and only offers the settled one.
        assertFalse(app.find("trading_layout").isShown());
        app.click("traded_layout");
        assertTrue(app.top() instanceof IncomingListActivity);
        JSONObject income = api("balances/index_v1", "page", "1", "balance_type", "3", "order_type", "2").getJSONObject("income");
        assertEquals(income.getString("total_money") + " 元", text(app, "balance_header_title"));
        assertEquals(income.getString("balance_date_remark"), text(app, "header_time"));
        assertEquals(income.getJSONArray("orders").getJSONObject(0).getString("title"), text(app, "nick_name"));
        assertEquals(income.getJSONArray("orders").length() + 2, ((ListView) app.find("incoming_list_view")).getAdapter().getCount());
        // A pull must stop the refresh spinner and leave the count unchanged, so a refresh
        // replaces page 1 rather than appending it.
        app.pull("refresh_layout");
        assertFalse(((SwipeRefreshLayout) app.find("refresh_layout")).isRefreshing());
        assertEquals(income.getJSONArray("orders").length() + 2, ((ListView) app.find("incoming_list_view")).getAdapter().getCount());
    }

    @Test
    public void noIncomeNoCardAndNoRecordsShowTheirEmptyStates() throws Exception {
        // The account is created on its own Driver, then signed in through the app so that api and
        // the screens use its session.
        Masters.newAccount(new Driver(), "13900050003", true);
        Driver app = Masters.signIn("13900050003");
        app.click("layout_order_service");
        assertEquals("0 元", text(app, "trade_amount"));
        assertEquals("注：绑定微信后，收入将结算到您的微信账户", text(app, "my_incoming_note"));
        assertTrue(app.find("right_red_draw").isShown());
        app.click("trade_layout");
        assertTrue(app.find("content").isShown());
        // Only the two extra rows remain, next to the shown empty-state view.
        assertEquals(2, ((ListView) app.find("incoming_list_view")).getAdapter().getCount());

        app.back().click("right_text");
        assertTrue(app.top() instanceof BindWeChatActivity);
        assertEquals("绑定微信", text(app, "bind_wechat_button"));
        assertTrue(app.find("bind_wechat_button").isEnabled());

        // The records screen opens directly; an account with no records gets the two extra rows
        // and the no-more footer text.
        app.start(Driver.intentFor("CashRecordActivity"));
        ListView records = (ListView) app.find("cash_record_fragment");
        assertEquals(2, records.getAdapter().getCount());
        assertEquals("没有更多了", text(app, "common_pull_to_refresh_text"));
    }

    @Test
    public void cashRecordsOfAMaster() throws Exception {
        Driver app = Masters.signIn("13800000001");
        app.start(Driver.intentFor("CashRecordActivity"));
        // Page 1 from the backend, plus the same two extra rows the list always reports.
        int records = api("balances/records", "page", "1").getJSONArray("records").length();
        assertEquals(records + 2, ((ListView) app.find("cash_record_fragment")).getAdapter().getCount());
    }

    @Test
    public void bindWeChatEndsWithoutTheAppAndAnUnverifiedAccountIsSentToVerify() throws Exception {
        Driver app = Masters.signIn("13800000005");
        app.start(Driver.intentFor("MyIncomingActivity")).click("right_text");
        // There is no WeChat app to answer, so the bind screen stays on top and no card is
        // recorded.
        app.click("bind_wechat_button");
        assertTrue(app.top() instanceof BindWeChatActivity);
        assertTrue(app.find("bind_wechat_button").isEnabled());
        assertFalse(api("bank_accounts").getBoolean("has_card"));

        // what the code does once WeChat has answered its authorization (no such app here)
        for (String button : new String[]{"cancel_button", "confirm_button"}) {
            ((BindWeChatActivity) app.top()).bindPayAction("wx-openid-test", "陈静", "wx-unionid-test", "", "", 2, "token", "refresh", "");
            // Both passes call the same handler; each ends in the verify-first dialog whose
            // message is checked below.
            app.settle();
            assertEquals("绑定收款账户前，请先完成实名认证", text(app, "message"));
            // Cancel comes first so the bind screen is still on top for the second pass's cast;
            // confirm then leads to the web page.
            app.click(button);
        }
        assertTrue(app.top() instanceof WebActivity);
        assertFalse(api("bank_accounts").getBoolean("has_card"));

        // Signing in again swaps the session, so the bound account shows its bound label with the
        // button disabled.
        app.start(Driver.intentFor("Login_regist_activity"));
        app.type("phone", "13800000001").type("password", "abc123").click("register");
        app.start(Driver.intentFor("MyIncomingActivity")).click("right_text");
        assertEquals("已绑定微信：李明", text(app, "bind_wechat_button"));
        assertFalse(app.find("bind_wechat_button").isEnabled());
    }
}
