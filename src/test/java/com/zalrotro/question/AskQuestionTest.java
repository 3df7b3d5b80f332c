/*
 * Covers asking a master a question, with one new account per test. A paid question opens the pay
 * dialog, and because payment fails the question stays unpaid and editable. A free question passes
 * the length checks and is sent at once, and the screen turns into the question view with a back
 * button. A price raised after the screen loaded must be confirmed before the pay dialog opens,
 * and the price is set back in a finally block.
 */
package com.zalrotro.question;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;
import com.zalrotro.common.pay.PayDialog;
import com.zalrotro.question.addquestion.AddQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.zalrotro.question.Qa.PW;
import static com.zalrotro.question.Qa.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Asking a master a question (phones 1390004xxxx). */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {

    @Test
    public void paidQuestionFromMasterPageGoesToPayDialogAndStaysUnpaid() throws Exception {
        Driver app = new Driver();
        Accounts.signUp(app, "13900040001", PW);
        Qa.signIn(app, "13900040001");
        app.start(Driver.intentFor("PersonActivity", "id=1001")).click("ask_button_tv");
        assertTrue(app.top() instanceof AddQuestionActivity);
        // Master 1001's question price is 5, and the next test sets it back to that value.
        assertEquals("￥5元", text(app, "qa_price"));
        app.type("question_input", "转行做产品经理要先考证书吗？").click("more_btn");
        // The pay dialog is found by its fragment tag on the top activity.
        assertTrue(app.top().getFragmentManager().findFragmentByTag("CloseAQDialog") instanceof PayDialog);
        app.click("alipay_button");
        assertEquals("支付失败", Accounts.toast());
        // the pay stand-in leaves it unpaid: the question stays editable
        assertTrue(app.find("question_input").isShown());
        assertFalse(app.find("answer_ll").isShown());
        assertEquals("提交", text(app, "more_btn"));
        app.start(Driver.intentFor("MyQuestionActivity"));
        assertEquals("转行做产品经理要先考证书吗？", text(app, "tv_question_title"));
        // The question is listed among the account's questions as awaiting payment.
        assertEquals("待支付", text(app, "my_question_status"));
    }

    @Test
    public void freeQuestionIsSentAtOnceAfterTheTitleChecks() throws Exception {
        Driver app = new Driver();
        Accounts.signUp(app, "13900040002", PW);
        Qa.signIn(app, "13900040002");
        app.start(Driver.intentFor("AddQuestionActivity", "master_id=1002"));
        // Master 1002 charges nothing, so sending needs no pay dialog.
        assertEquals("￥0元", text(app, "qa_price"));
        Accounts.toasts();
        app.click("more_btn");
        assertEquals("请填写问题", Accounts.toast());
        app.type("question_input", "存钱好吗").click("more_btn");
        // A four-character question is below the 6 to 500 character range, so it is refused and
        // the input stays.
        assertEquals("问题内容必须在6-500字符之间！", Accounts.toast());
        assertTrue(app.find("question_input").isShown());
        app.type("question_input", "刚工作一年应该先存钱还是先投资自己？").click("more_btn");
        // After sending, the page shows the question, a price formatted with two decimals and a
        // back button.
        assertEquals("问题：刚工作一年应该先存钱还是先投资自己？", text(app, "my_answer"));
        assertEquals("￥0.00元", text(app, "qa_price"));
        assertEquals("返回", text(app, "more_btn"));
        AddQuestionActivity screen = (AddQuestionActivity) app.top();
        app.click("more_btn");
        // The back button finishes the activity that held the question.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void priceChangedSinceTheScreenLoadedIsConfirmedFirst() throws Exception {
        Driver app = new Driver();
        Accounts.signUp(app, "13900040003", PW);
        Qa.signIn(app, "13900040003");
        app.start(Driver.intentFor("AddQuestionActivity", "master_id=1001"));
        String li = Accounts.signIn(Qa.LI, PW);
        // The price is raised through the master's session after the screen loaded it, so the
        // screen still holds the old price.
        Accounts.call("POST", "user_answer_settings", li, "price", "8");
        try {
            app.type("question_input", "产品经理面试常问哪些问题？").click("more_btn");
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(confirm.isShowing());
            assertEquals("前辈的提问价格已变更为8元，是否继续提问？",
                    org.robolectric.Shadows.shadowOf(confirm).getMessage().toString());
            // The positive button continues at the new price, and settle lets the resulting work
            // finish before the pay dialog is checked.
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            app.settle();
            assertTrue(app.top().getFragmentManager().findFragmentByTag("CloseAQDialog") instanceof PayDialog);
        } finally {
            // The price is set back to 5 even if a check fails, because the first test expects ￥5.
            Accounts.call("POST", "user_answer_settings", li, "price", "5");
        }
    }
}
