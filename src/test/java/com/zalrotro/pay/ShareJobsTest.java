/*
 * Opens the share sheet from a master's profile and from a question page, and taps each target.
 * Each tap either closes the sheet silently or shows the toast asking to install WeChat.
 */
package com.zalrotro.pay;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The share sheet on a master's page and on a Q&A page. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    @Test
    public void eachShareTargetOnAMastersPageEndsWithoutItsApp() {
        Driver app = new Driver().start(Driver.intentFor("PersonActivity", "id=1001"));
        app.click("right_image");
        assertTrue(app.find("share_dialog").isShown());
        // Sina closes the sheet without any toast.
        app.click("sina");
        assertFalse(app.find("share_dialog").isShown());
        assertNull(Accounts.toast());
        // The sheet closes after each tap, so it is opened again before each target; both WeChat
        // targets ask to install WeChat.
        app.click("right_image").click("wechat");
        assertEquals("请安装微信", Accounts.toast());
        app.click("right_image").click("moments");
        assertEquals("请安装微信", Accounts.toast());
        app.click("right_image").click("cancel");
        assertFalse(app.find("share_dialog").isShown());
    }

    @Test
    public void shareAnAnswerToWeChatEndsWithoutWeChat() {
        Driver app = new Driver().start(Driver.intentFor("MyQuestionDetailActivity", "question_id=30001"));
        app.click("share_question_layout");
        // The question page's sheet hides the Sina target.
        assertFalse(app.find("sina").isShown());
        app.click("wechat");
        assertEquals("请安装微信", Accounts.toast());
        assertFalse(app.find("share_dialog").isShown());
    }
}
