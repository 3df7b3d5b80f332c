/*
 * These Robolectric tests drive the app through a Driver to check the master's side of paid Q&A:
 * answering from the hub, refusing a user who was not asked, validating the price, switching Q&A
 * off, and prompting a master without WeChat to bind it. Each test builds its own Driver.
 * Questions are placed with Qa.ask under the asker's cookie, as if sent from another device. The
 * master is then signed in through the login screen, so the app acts as the master while the
 * question came from a separate account. Backend state outlives a test, which is why
 * qnaSwitchedOffTakesNoQuestions puts the master's answer settings back in a finally block.
 */
package com.zalrotro.question;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.question.arragement.QuestionSetDialog;
import com.zalrotro.question.arragement.SetIdentityCardDialog;
import com.zalrotro.question.arragement.SetQuestionActivity;
import com.zalrotro.question.myquestion.MyQuestionDetailActivity;
import com.zalrotro.question.olderquestion.QBAnswerQuestionActivity;
import com.zalrotro.question.olderquestion.QBMyWenDaActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zalrotro.question.Qa.PW;
import static com.zalrotro.question.Qa.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The master's side: the Q&A hub, answering, price and switch, binding WeChat first. */
@RunWith(RobolectricTestRunner.class)
public class MasterQaTest {

    /**
     * A fresh account asks master 1002, so that question appears in the hub of WANG, who is signed
     * in next.
     */
    @Test
    public void masterAnswersFromTheHubAndSeesThePreview() throws Exception {
        Driver app = new Driver();
        String asker = Accounts.signUp(app, "13900040007", PW);
        Qa.ask(asker, "1002", "面试时被问到期望薪资该怎么回答？");
        Qa.signIn(app, Qa.WANG);
        // Home, then the mine tab, then the answer entry is the path to the Q&A hub
        // (QBMyWenDaActivity).
        app.start(Driver.intentFor("HomActivity")).click("foot_mine").click("layout_answer");
        assertTrue(app.top() instanceof QBMyWenDaActivity);
        app.tap("面试时被问到期望薪资该怎么回答？");
        assertTrue(app.top() instanceof QBAnswerQuestionActivity);
        assertEquals("面试时被问到期望薪资该怎么回答？", text(app, "tv_question_content"));
        // The toasts are drained before the submit, so the single toast read afterwards can only
        // come from that submit.
        Accounts.toasts();
        // The four-character answer is under the 10-character minimum, so sending is refused with
        // the 10-2000 length toast.
        app.type("et_answer_content", "说个区间").click("customerBlueBtn");
        assertEquals("回答字数为10-2000字", Accounts.toast());
        // The longer answer passes the length check. Sending it opens the detail screen titled as
        // a preview, and the saved answer draft in UserPrefs is expected to be emptied.
        app.type("et_answer_content", "先了解行情，给出一个有依据的区间，并说明你更看重成长。").click("customerBlueBtn");
        assertTrue(app.top() instanceof MyQuestionDetailActivity);
        assertEquals("预览", text(app, "title_txt"));
        assertEquals("", UserPrefs.getAnswerContent());
        // Back lands on the hub, not the answer screen. Tapping the now answered question opens
        // its detail instead of the answer form.
        app.back();
        assertTrue(app.top() instanceof QBMyWenDaActivity);
        app.tap("面试时被问到期望薪资该怎么回答？");
        assertTrue(app.top() instanceof MyQuestionDetailActivity);
    }

    /**
     * The asker opens the answer deep link for their own order. The answer screen still opens, but
     * it toasts that only the asked senior may answer, shows the empty layout and hides the input
     * and send button.
     */
    @Test
    public void onlyTheAskedMasterMayAnswer() throws Exception {
        Driver app = new Driver();
        String asker = Accounts.signUp(app, "13900040008", PW);
        String id = Qa.ask(asker, "1002", "怎样和领导谈加薪比较合适？");
        Accounts.useInApp(asker);
        Accounts.toasts();
        app.start(Driver.intentFor("LoadingActivity", "action=android.intent.action.VIEW",
                "data=zalrotro://jiemian/new_answer?order_id=" + id));
        assertTrue(app.top() instanceof QBAnswerQuestionActivity);
        assertEquals("只有被提问的前辈可以回答", Accounts.toast());
        assertTrue(app.find("ll_empty").isShown());
        assertFalse(app.find("customerBlueBtn").isShown());
        assertFalse(app.find("et_answer_content").isShown());
    }

    /**
     * A price outside 0-500 (600 after grid item 4) and an emptied price field are each refused,
     * and the screen stays. Only grid item 2 saves, which toasts that Q&A is on and returns to the
     * hub.
     */
    @Test
    public void priceIsCheckedBeforeQnaOpensAgain() throws Exception {
        Driver app = new Driver();
        Qa.signIn(app, Qa.LI);
        app.start(Driver.intentFor("QBMyWenDaActivity")).click("right_text");
        assertTrue(app.top() instanceof SetQuestionActivity);
        app.item("answer_price_grid", 4).type("price_h5", "600").click("editor").click("btnSave");
        assertEquals("提问价格需在0-500元之间", Accounts.toast());
        app.type("price_h5", "").click("editor").click("btnSave");
        assertEquals("请选择价格", Accounts.toast());
        assertTrue(app.top() instanceof SetQuestionActivity);
        app.item("answer_price_grid", 2).click("editor").click("btnSave");
        assertEquals("问答功能已经开启", Accounts.toast());
        assertTrue(app.top() instanceof QBMyWenDaActivity);
    }

    @Test
    public void qnaSwitchedOffTakesNoQuestions() throws Exception {
        Driver app = new Driver();
        String asker = Accounts.signUp(app, "13900040009", PW);
        Qa.signIn(app, Qa.WANG);
        // Tapping the switch flips the label to the off text before anything is saved, and saving
        // then toasts that Q&A is closed.
        app.start(Driver.intentFor("SetQuestionActivity")).click("answer_swich");
        assertEquals("已关闭问答,右划开启", text(app, "switch_text"));
        app.click("editor").click("btnSave");
        assertEquals("问答功能已经关闭", Accounts.toast());
        try {
            Accounts.useInApp(asker);
            // With Q&A off, the ask screen for master 1002 toasts that this senior has not opened
            // Q&A. Tapping more_btn afterwards raises no toast and leaves the input on screen.
            app.start(Driver.intentFor("AddQuestionActivity", "master_id=1002"));
            assertEquals("该前辈暂未开启问答", Accounts.toast());
            app.type("question_input", "现在适合买基金吗？怎么选？").click("more_btn");
            assertTrue(Accounts.toasts().isEmpty());
            assertTrue(app.find("question_input").isShown());
        } finally {
            // This runs whether or not the checks above pass. It signs in as the master, posts the
            // answer settings with price 0 and expects status "true".
            JSONObject on = Accounts.call("POST", "user_answer_settings", Accounts.signIn(Qa.WANG, PW), "price", "0");
            assertEquals("true", on.getString("status"));
        }
    }

    @Test
    public void masterWithoutWeChatIsAskedToBindItFirst() throws Exception {
        Driver app = new Driver();
        Qa.signIn(app, Qa.CHEN);
        // The 300 ms wait lets the bind prompt raised on the first visit appear before its label
        // is read.
        app.start(Driver.intentFor("HomActivity")).click("foot_mine").waitMs(300);
        // the first visit asks at once; the WeChat stand-in has no app, so nothing is bound
        assertEquals("绑定微信", text(app, "my_answer"));
        // The bind button leaves the WeChat flag false because no WeChat app is present.
        app.click("bind_weixin_btn");
        assertFalse(UserPrefs.getBindWeiXin());
        // After keep, the answer entry shows a QuestionSetDialog under tag "target" rather than
        // opening the hub.
        app.click("keep").click("layout_answer");
        assertTrue(app.top().getFragmentManager().findFragmentByTag("target") instanceof QuestionSetDialog);
        app.click("keep").click("layout_my_incoming");
        assertTrue(app.top().getFragmentManager().findFragmentByTag("show dialog") instanceof SetIdentityCardDialog);
        // add_bunk followed by btn_pay closes the identity-card dialog, so no fragment remains
        // under "show dialog".
        app.click("add_bunk").click("btn_pay");
        assertNull(app.top().getFragmentManager().findFragmentByTag("show dialog"));
    }
}
