/*
 * These Robolectric tests cover the reader's side of Q&A: opening a paid hot answer from the home
 * grid and failing to pay for it, voting on an answer reached through a deep link, and the lists
 * of one's own questions and of answers paid to see. Where a test needs its own data, it makes
 * that data against the backend first. Accounts.call is used with the asker's or the master's
 * cookie to ask or answer, and only then does the app open the screens.
 */
package com.zalrotro.question;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;
import com.zalrotro.common.pay.PayDialog;
import com.zalrotro.question.home.HomeHotWenDaActivity;
import com.zalrotro.question.myquestion.MyQuestionActivity;
import com.zalrotro.question.myquestion.MyQuestionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zalrotro.question.Qa.PW;
import static com.zalrotro.question.Qa.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Browsing hot Q&A, reading and voting on an answer, paying to see one, my question lists. */
@RunWith(RobolectricTestRunner.class)
public class ReadAnswerTest {

    @Test
    public void hotQnaFromHomeGridOpensAPaidAnswerWhosePayStaysUnpaid() throws Exception {
        Driver app = new Driver();
        // The account is signed up and then signed in again through the login screen, so the app
        // holds that session.
        Accounts.signUp(app, "13900040004", PW);
        Qa.signIn(app, "13900040004");
        // Home grid item 3 leads to the hot Q&A screen. From there a category tab and a question
        // title open the answer detail.
        app.start(Driver.intentFor("HomActivity")).item("main1_gridview", 3);
        assertTrue(app.top() instanceof HomeHotWenDaActivity);
        app.tap("互联网").tap("转行做产品经理需要先学哪些技能？");
        assertTrue(app.top() instanceof MyQuestionDetailActivity);
        // While unpaid, only the look button and the one-line teaser show, and the full answer
        // stays hidden.
        assertTrue(app.find("look_question_btn").isShown());
        assertFalse(app.find("answer_content_tv").isShown());
        assertEquals("先学会用户研究和需求分析……", text(app, "answer_content_single_tv"));
        app.click("look_question_btn");
        assertTrue(app.top().getFragmentManager().findFragmentByTag("CloseAQDialog") instanceof PayDialog);
        Accounts.toasts();
        // WeChat pay gives just the not-installed toast and no pay result. Alipay, tried next,
        // toasts a failure, and both leave the answer locked.
        app.click("wechat_button");
        assertEquals("no WeChat, and no pay result", "[请安装微信]", Accounts.toasts().toString());
        app.click("look_question_btn").click("alipay_button");
        assertEquals("支付失败", Accounts.toast());
        assertTrue(app.find("look_question_btn").isShown());
        assertFalse(app.find("answer_content_tv").isShown());
    }

    @Test
    public void answerOpenedByDeepLinkTakesOneVote() throws Exception {
        Driver app = new Driver();
        String me = Accounts.signUp(app, "13900040005", PW);
        String id = Qa.ask(me, "1002", "第一份工作选大公司还是小公司？");
        // The master answers with a PUT under his own sign-in, so the deep link opens an answered
        // question.
        Accounts.call("PUT", "answers/" + id, Accounts.signIn(Qa.WANG, PW), "content", "大公司学规范，小公司练综合能力，看你更想要哪一种。");
        Accounts.useInApp(me);
        app.start(Driver.intentFor("LoadingActivity", "action=android.intent.action.VIEW",
                "data=zalrotro://jiemian/answer?order_id=" + id));
        assertTrue(app.top() instanceof MyQuestionDetailActivity);
        assertEquals("大公司学规范，小公司练综合能力，看你更想要哪一种。", text(app, "answer_content_tv"));
        Accounts.toasts();
        // The first vote counts, taking the up count to 1. The second, on the other button, is
        // refused as a repeat and leaves the down count at 0.
        app.click("zan_comment_btn");
        assertEquals("评价成功", Accounts.toast());
        assertEquals("1", text(app, "yes_zan_tv"));
        app.click("hehe_layout");
        assertEquals("您已经评价过了", Accounts.toast());
        assertEquals("0", text(app, "no_zan_tv"));
    }

    @Test
    public void myQuestionsAndTheAnswersIPaidToSee() throws Exception {
        Driver app = new Driver();
        String me = Accounts.signUp(app, "13900040006", PW);
        Qa.ask(me, "1002", "想转行做数据分析需要学哪些工具？");
        Accounts.useInApp(me);
        app.start(Driver.intentFor("MyQuestionActivity"));
        // A question nobody has answered yet is listed as awaiting an answer. Tapping it stays on
        // the list instead of opening a detail.
        assertEquals("待回答", text(app, "my_question_status"));
        app.tap("想转行做数据分析需要学哪些工具？");
        assertTrue(app.top() instanceof MyQuestionActivity);
        // 赵雪 paid to see answer 30001
        Qa.signIn(app, "13800000004");
        // Under the "peeked" tab, the paid-for answer opens with its full text and without the
        // look button.
        app.start(Driver.intentFor("MyQuestionActivity")).tap("我偷看的").tap("转行做产品经理需要先学哪些技能？");
        assertTrue(app.top() instanceof MyQuestionDetailActivity);
        assertTrue(app.find("answer_content_tv").isShown());
        assertFalse(app.find("look_question_btn").isShown());
    }
}
