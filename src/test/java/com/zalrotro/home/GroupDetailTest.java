/*
 * Robolectric tests for the category screen opened with a tag id and title. The first test checks
 * a tag without child tags: one list of masters, a sort popup that reloads page 1, and keyword
 * chips that switch the tag in place. The second test checks a tag with child tags: a ViewPager
 * with one fragment per child, each holding its own load-more list. The helper lastRequest reads
 * the last request URL that the app logs under the "devlog" tag.
 */
package com.zalrotro.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalrotro.Driver;
import com.zalrotro.group.detail.GroupDetailActivity;
import com.zalrotro.group.detail.GroupDetailChildrenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GroupDetailTest {

    @Test
    public void categoryListsItsMastersWithKeywordChipsAndSort() {
        // The string pairs become intent extras; tag 4 has no child tags, so the screen shows a
        // single list.
        Driver app = new Driver().start(Driver.intentFor("GroupDetailActivity", "id=4", "title=职场"));
        assertEquals(Arrays.asList("李明", "王芳"), Lists.masters(app, "group_detail_list"));
        // With no child tags the pager stays hidden.
        assertEquals(View.GONE, app.find("viewpager").getVisibility());
        assertEquals("综合排序", text(app, "right_text"));

        app.click("right_text");
        // While the sort popup is open the screen dump includes the popup marker; choosing an
        // option closes it.
        assertTrue(app.screen().contains("-- popup --"));
        app.tap("价格最高");
        assertFalse(app.screen().contains("-- popup --"));
        // Choosing "价格最高" must send sort_id=4 and restart at page 1.
        assertTrue(lastRequest().contains("tag=4&page=1&sort_id=4&"));
        // The reload replaces the rows, so the count stays at the page-1 size of 2 and does not
        // double.
        assertEquals("page 1 again, not appended", 2, Lists.masters(app, "group_detail_list").size());

        // Tapping a chip switches the screen to that tag: the title changes and the list reloads
        // with that tag's masters.
        app.tap("留学");
        assertEquals("留学", text(app, "title_txt"));
        assertEquals(Collections.singletonList("陈静"), Lists.masters(app, "group_detail_list"));
        // The chip row keeps its two children after the switch, so the chips are not rebuilt away.
        assertEquals("the chips stay", 2, ((android.view.ViewGroup) ((android.view.ViewGroup) app.find("recent_search")).getChildAt(0)).getChildCount());
    }

    @Test
    public void categoryWithChildTagsShowsATabEach() {
        // Tag 1 has child tags, so the pager shows a tab for each child and the single-list
        // container is hidden.
        Driver app = new Driver().start(Driver.intentFor("GroupDetailActivity", "id=1", "title=互联网"));
        ViewPager pager = (ViewPager) app.find("viewpager");
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, app.find("child_container").getVisibility());
        assertEquals("产品经理", pager.getAdapter().getPageTitle(0));
        assertEquals("技术研发", pager.getAdapter().getPageTitle(1));

        GroupDetailActivity activity = (GroupDetailActivity) app.top();
        GroupDetailChildrenFragment first = null;
        GroupDetailChildrenFragment second = null;
        // Sorts the loaded child fragments by their "id" argument: the one with "11" is the first
        // tab and any other one ends up as second, so with more than two children second is the
        // last non-"11" fragment found.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupDetailChildrenFragment) {
                if ("11".equals(f.getArguments().getString("id"))) {
                    first = (GroupDetailChildrenFragment) f;
                } else {
                    second = (GroupDetailChildrenFragment) f;
                }
            }
        }
        // The list's adapter includes the load-more footer, so subtracting 1 leaves one real row
        // in the first tab.
        assertEquals(1, list(first).getAdapter().getCount() - 1);
        assertEquals("an empty tab says so", "没有更多了", ((android.widget.TextView) list(second).getFooterView()
                .findViewById(com.zalrotro.R.id.common_pull_to_refresh_text)).getText().toString());
        // A count of 1 means the second tab holds only the footer, with no rows.
        assertTrue(list(second).getAdapter().getCount() == 1);
    }

    private static com.zalrotro.common.LoadMoreListView list(GroupDetailChildrenFragment f) {
        return (com.zalrotro.common.LoadMoreListView) f.getView().findViewById(com.zalrotro.R.id.group_child_list);
    }

    /**
     * Scans the log from its newest entry back, so the most recent request wins; it returns an
     * empty string when none is logged, so a contains check fails rather than throwing.
     */
    private static String lastRequest() {
        java.util.List<org.robolectric.shadows.ShadowLog.LogItem> logs = org.robolectric.shadows.ShadowLog.getLogsForTag("devlog");
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (logs.get(i).msg.startsWith("request_url=")) {
                return logs.get(i).msg;
            }
        }
        return "";
    }

    /**
     * Reads a TextView's current text, for title and sort labels.
     */
    private static String text(Driver app, String id) {
        return ((android.widget.TextView) app.find(id)).getText().toString();
    }
}
