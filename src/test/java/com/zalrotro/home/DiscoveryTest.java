/*
 * A Robolectric test that opens the home screen's discovery tab, checks that its tag list shows,
 * opens the first tag's category screen with a non-empty id, and returns to the home tab, where
 * the feed list shows again and the discovery panel is hidden.
 */
package com.zalrotro.home;

import com.zalrotro.Driver;
import com.zalrotro.group.detail.GroupDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    @Test
    public void discoveryTabListsTagsAndOneOpensItsCategory() {
        // Switching tabs through foot_discover shows the discovery panel and its list.
        Driver app = new Driver().start(Driver.intentFor("HomActivity")).click("foot_discover");
        assertTrue(app.find("home_choose").isShown());
        assertTrue(app.find("choose_list").isShown());
        app.item("choose_list", 0);
        assertTrue(app.top() instanceof GroupDetailActivity);
        assertTrue(app.top().getIntent().getStringExtra("id").length() > 0);
        // After returning from the category screen, the home tab must hide the discovery panel
        // again.
        app.back().click("foot_home");
        assertTrue(app.find("list_view").isShown());
        assertEquals(false, app.find("home_choose").isShown());
    }
}
