/*
 * Tests a master's themes through the app and checks results against themes/my_theme and tags on
 * the backend. They cover publishing from the list, toggling sale state from a row, the detail
 * screen for themes under review or needing edits, and paging. detail opens a theme's screen
 * directly and hands back the Driver so calls can chain. The duration slider's position is checked
 * through what it yields: position 2 stores "60", and position 0 shows "约30分钟".
 */
package com.zalrotro.master;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.Spinner;

import com.zalrotro.Driver;
import com.zalrotro.R;
import com.zalrotro.account.Accounts;
import com.zalrotro.user.applymaster.ApplyInfoStep2Activity;
import com.zalrotro.user.older.theme.MyAllThemeActivity;
import com.zalrotro.user.older.theme.ThemeBean;
import com.zalrotro.user.older.theme.detial.ThemeDetialActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zalrotro.master.Masters.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A master's themes: publish, the list by status, the detail with put on / take off sale, editing. */
@RunWith(RobolectricTestRunner.class)
public class MyThemesTest {

    /**
     * Builds the detail intent from the theme id and turns on the detail's buttons with the
     * isshowbutton extra.
     */
    static Driver detail(Driver app, String themeId) {
        Intent i = Driver.intentFor("ThemeDetialActivity", "themeId=" + themeId);
        i.putExtra("isshowbutton", true);
        return app.start(i);
    }

    @Test
    public void publishANewThemeFromMyThemes() throws Exception {
        Driver app = Masters.signIn("13800000005");
        // The list's right_text opens the same step-2 form the application uses, here for a new
        // theme.
        app.click("layout_case").click("right_text");
        assertTrue(app.top() instanceof ApplyInfoStep2Activity);
        ApplyMasterTest.fillTheme(app, "英国硕士文书写作指导");
        app.seek("apply_set_time", 2).item("apply_set_frequency", 1).click("apply_seniority_next_btn_01");
        assertEquals("发布成功，请等待审核", Accounts.toast());
        assertTrue(app.top() instanceof MyAllThemeActivity);
        // The just-published theme is first in the pending list, with time "60" from slider
        // position 2.
        JSONArray pending = Accounts.call("GET", "themes/my_theme", Masters.cookie(), "type", "checkpending").getJSONArray("themes");
        assertEquals("英国硕士文书写作指导", pending.getJSONObject(0).getString("title"));
        assertEquals("60", pending.getJSONObject(0).getString("time"));
    }

    @Test
    public void putOnThenTakeOffSaleFromTheList() {
        Driver app = Masters.signIn("13800000001");
        app.click("layout_case");
        app.item("swipelist", 0);
        assertEquals("如何写好产品需求文档", text(app, "master_theme"));
        // Each press flips the sale state: the toast confirms, and the label switches to the
        // opposite action.
        app.click("action_text");
        assertEquals("上架成功", Accounts.toast());
        assertEquals("下架", text(app, "action_text"));
        app.click("action_text");
        assertEquals("下架成功", Accounts.toast());
        assertEquals("上架", text(app, "action_text"));
    }

    @Test
    public void aThemeUnderReviewOffersNoPutOnAndAnEditedThemeGoesUnderReview() throws Exception {
        Driver app = Masters.signIn("13800000001");
        // editing a theme whose industry is the first tag: every industry stays on offer
        detail(app, "305").click("action_edit");
        Spinner industry = (Spinner) app.find("apply_seniority_interested_select");
        // The industry spinner offers every theme tag, and keeps the theme's own industry
        // selected.
        assertEquals(Accounts.call("GET", "tags", Masters.cookie()).getJSONArray("theme_tags").length(), industry.getCount());
        assertEquals("产品经理", industry.getSelectedItem());
        app.back();

        detail(app, "303");
        assertEquals("主题状态：审核中", text(app, "detail_status"));
        // While under review the status area is hidden, so no put-on-sale action exists.
        assertFalse(app.find("status_layout").isShown());

        detail(app, "304");
        assertEquals("再次编辑", text(app, "detail_status"));
        app.click("detail_status");
        assertEquals("产品经理的职业规划", text(app, "apply_seniority_subject_edit"));
        app.type("apply_seniority_price_edit", "180").click("apply_seniority_next_btn_01");
        // Editing asks for a duration again even though the price was the only change.
        assertEquals("请选择时长", Accounts.toast());
        app.seek("apply_set_time", 0).click("apply_seniority_next_btn_01");
        assertEquals("修改成功，请等待审核", Accounts.toast());
        assertTrue(app.top() instanceof ThemeDetialActivity);
        assertEquals("主题状态：审核中", text(app, "detail_status"));
        // The price shown follows the edit: 180, with slider position 0 giving about 30 minutes.
        assertEquals("￥180元/约30分钟", text(app, "price_text"));
        assertFalse(app.find("status_layout").isShown());
    }

    @Test
    public void myThemesLoadTheirNextPageOnScroll() throws Exception {
        new Driver();
        String cookie = Accounts.signIn("13800000002", "abc123");
        // Eleven themes are posted straight to the backend, all landing under review.
        for (int i = 1; i <= 11; i++) {
            Accounts.call("POST", "v1/themes", cookie, "theme[title]", "基金定投入门第" + i + "讲", "theme[industry]", "21",
                    "theme[description]", ApplyMasterTest.DESCRIPTION, "theme[content]", ApplyMasterTest.QUESTIONS,
                    "theme[price]", "100", "theme[time]", "30", "theme[other]", "1");
        }
        Driver app = Masters.signIn("13800000002");
        app.click("layout_case").tap("审核中");
        ViewPager pager = (ViewPager) app.find("all_pager");
        // The list is taken from the pager's third fragment, the under-review tab.
        ListView list = (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.swipelist);
        // Selecting the last row scrolls to the end so the next page loads; settle lets it arrive.
        list.setSelection(list.getCount() - 1);
        app.settle();
        // Header and footer views are subtracted, leaving only theme rows: all eleven, newest
        // first, so the first posted is at data position 10.
        assertEquals(11, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals("基金定投入门第1讲", ((ThemeBean) list.getItemAtPosition(list.getHeaderViewsCount() + 10)).title);
    }
}
