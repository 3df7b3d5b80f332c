/*
 * Robolectric tests for the master search screen. They type into search_input and trigger the
 * search either by the enter helper or by the soft keyboard's search action, then read the result
 * list with Lists.masters. Lists.requests is compared before and after each step, to show that
 * rejected keywords send no request and that one search sends exactly one. One test changes server
 * data as a master and puts it back in a finally block.
 */
package com.zalrotro.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;
import com.zalrotro.home.search.SearchOlderActivity;
import com.zalrotro.person.PersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchMastersTest {

    @Test
    public void searchFromHomeFindsMastersAndOpensOne() {
        Driver app = new Driver().start(Driver.intentFor("HomActivity")).click("search");
        assertTrue(app.top() instanceof SearchOlderActivity);
        // The keyword has spaces at both ends and still matches, so the input is trimmed before it
        // is sent.
        app.type("search_input", " 经理 ").enter("search_input");
        assertEquals(Arrays.asList("李明", "王芳"), Lists.masters(app, "search_result_listview"));
        // Position 1 of the results holds master 1002.
        app.item("search_result_listview", 1);
        assertTrue(app.top() instanceof PersonActivity);
        assertEquals("1002", app.top().getIntent().getStringExtra("id"));
        // Going back from the person screen and then cancelling the search returns to home.
        app.back().click("search_cancle_button");
        assertTrue(app.top() instanceof HomActivity);
    }

    @Test
    public void noMatchEmptiesTheListAndBadKeywordsSendNothing() {
        Driver app = new Driver().start(Driver.intentFor("SearchOlderActivity"));
        app.type("search_input", "李明").enter("search_input");
        assertEquals(Collections.singletonList("李明"), Lists.masters(app, "search_result_listview"));
        app.type("search_input", "天文").enter("search_input");
        // A keyword with no match empties the list, and the footer reports that there is no more.
        assertEquals(Collections.emptyList(), Lists.masters(app, "search_result_listview"));
        assertEquals("没有更多了", Lists.footer(app, "search_result_listview"));

        // Counts requests before the three rejected inputs, so the last check proves none of them
        // was sent.
        int sent = Lists.requests();
        app.type("search_input", "  ").enter("search_input");
        assertEquals("请输入搜索内容", Lists.lastToast());
        // The keyword is 21 characters long (twenty plus one), which is over the limit.
        app.type("search_input", "一二三四五六七八九十一二三四五六七八九十一").enter("search_input");
        assertEquals("字数超出限制", Lists.lastToast());
        // The keyword ends in a surrogate pair, which the screen refuses.
        app.type("search_input", "经理\uD83D\uDE00").enter("search_input");
        assertEquals("不能输入表情", Lists.lastToast());
        assertEquals(sent, Lists.requests());
    }
    /** The soft keyboard's search key (no key event) searches once; a later result row shows no stale price. */
    @Test
    public void searchKeyOfTheSoftKeyboardSearches() throws Exception {
        Driver app = new Driver().start(Driver.intentFor("SearchOlderActivity"));
        int sent = Lists.requests();
        // Triggers the search through the editor action only, and one request must follow.
        search(app, "经理");
        assertEquals(Arrays.asList("李明", "王芳"), Lists.masters(app, "search_result_listview"));
        assertEquals(sent + 1, Lists.requests());

        // Signs in as a master through the server and takes theme 308 off sale; the finally block
        // puts it back on sale so that later tests see the original data.
        String master = Accounts.signIn("13800000005", "abc123");
        Accounts.call("POST", "themes/off_theme", master, "theme_id", "308");
        try {
            search(app, "陈静");
            assertEquals(Collections.singletonList("陈静"), Lists.masters(app, "search_result_listview"));
            // A result whose master has nothing on sale must show an empty price, not one left
            // over from an earlier row.
            assertEquals("nothing on sale, no price", "", ((TextView) app.find("item_list_right_content_view2_right")).getText().toString());
        } finally {
            Accounts.call("POST", "themes/put_on_theme", master, "theme_id", "308");
        }
    }

    @Test
    public void failedRefreshStopsTheSpinner() {
        Driver app = new Driver().start(Driver.intentFor("SearchOlderActivity"));
        app.type("search_input", "经理").enter("search_input");
        // Only the pull runs offline, so the refresh fails and its spinner must still stop.
        Lists.offline(() -> app.pull("content_refresh_layout"));
        assertFalse(((SwipeRefreshLayout) app.find("content_refresh_layout")).isRefreshing());
    }

    /**
     * Sends the search action with no key event and then settles so that the request and the list
     * update have finished.
     */
    private static void search(Driver app, String keyword) {
        app.type("search_input", keyword);
        ((TextView) app.find("search_input")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
    }
}
