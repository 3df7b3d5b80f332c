/*
 * Robolectric tests of the launch route: each test starts the launcher activity through Driver
 * with a MAIN or VIEW intent, waits 1500 ms, and then checks which activity is on top. The boolean
 * "isShowGuide" in the "user_info" preferences picks the route: when it is unset, the guide opens,
 * and entering from it clears the flag. When a test writes it as false beforehand, the launch goes
 * straight to HomActivity. Tests that need a later start write the flag with commit before
 * launching, so it is stored when the launch reads it.
 */
package com.zalrotro;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalrotro.common.loading.GuideActivity;
import com.zalrotro.home.HomActivity;
import com.zalrotro.order.Bookings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsGuideThenHomeWithItsBottomBar() {
        Driver app = new Driver().start(Driver.intentFor("LoadingActivity", "action=android.intent.action.MAIN"));
        // Every launch in these tests is followed by this 1500 ms wait before the top activity is
        // inspected.
        app.waitMs(1500);
        assertTrue(app.top() instanceof GuideActivity);
        app.click("act_guide_enter");
        assertTrue(app.top() instanceof HomActivity);
        assertNotNull(app.find("foot_action_view"));
        assertNotNull(HomActivity.unreadBadge);
        // The read defaults to true, so this passes only if entering through the guide actually
        // wrote false under "isShowGuide".
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).getBoolean("isShowGuide", true));
    }

    @Test
    public void theGuidesLastPageShowsTheEnterButtonThatOpensHome() {
        Driver app = new Driver().start(Driver.intentFor("LoadingActivity", "action=android.intent.action.MAIN"));
        app.waitMs(1500);
        ((ViewPager) app.find("act_guide_viewpager")).setCurrentItem(3);
        assertEquals(View.GONE, app.find("act_guide_layout").getVisibility());
        app.click("act_guide_enter");
        assertTrue(app.top() instanceof HomActivity);
    }

    @Test
    public void laterStartGoesStraightHome() {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("isShowGuide", false).commit();
        Driver app = new Driver().start(Driver.intentFor("LoadingActivity", "action=android.intent.action.MAIN"));
        app.waitMs(1500);
        assertTrue(app.top() instanceof HomActivity);
        // A stack size of 1 means only HomActivity remains, with the loading screen no longer on
        // the stack.
        assertEquals(1, app.stack.size());
    }

    @Test
    public void orderLinkWhileSignedOutEndsOnHomeAfterTheSessionCheck() {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("isShowGuide", false).commit();
        // The user signs in and then logs out through SetActivity, so the order deep link for
        // order 20001 arrives with no session and is expected to end on home.
        Driver app = Bookings.signIn(new Driver(), "13800000004");
        app.start(Driver.intentFor("SetActivity")).click("logout_btn");
        app.start(Driver.intentFor("LoadingActivity", "action=android.intent.action.VIEW",
                "data=zalrotro://jiemian/order?order_id=20001"));
        app.waitMs(1500);
        assertTrue(app.top() instanceof HomActivity);
    }
}
