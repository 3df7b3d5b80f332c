/*
 * Robolectric tests for the home feed list, its banner carousel, its grid of functions and its
 * error view. The row types of the list are read through Lists.homeRows, and Lists.requests counts
 * the logged requests to show that paging stops after the last page. Lists.offline cuts the
 * network around a step to force a failed load. Some tests inject their own banners or rows into
 * the live adapters and then click them, checking that nothing is started.
 */
package com.zalrotro.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalrotro.Driver;
import com.zalrotro.common.view.scroll.CarPhotoView;
import com.zalrotro.common.web.WebActivity;
import com.zalrotro.group.detail.GroupDetailActivity;
import com.zalrotro.home.page1.HomeAdapter;
import com.zalrotro.home.page1.Top_bannersModel;
import com.zalrotro.home.page1.modelbean.Home_buttonfunctions_Bean;
import com.zalrotro.home.page1.modelbean.QianbeinewModel2;
import com.zalrotro.person.PersonActivity;
import com.zalrotro.question.home.HomeHotWenDaActivity;
import com.zalrotro.user.login.Login_regist_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void feedPagesToItsEndAndRefreshesFromPageOne() {
        Driver app = new Driver().start(Driver.intentFor("HomActivity"));
        // page 1: the centre grid row, then three bottom rows; the carousel holds the type 3 and 12 banners
        assertEquals(Arrays.asList("4", "10", "9", "8"), Lists.homeRows(app));
        // Page 1's carousel holds two banners.
        assertEquals(2, ((ViewPager) app.find("car_photo_view")).getAdapter().getCount());
        // The centre grid shows four entries.
        assertEquals(4, ((android.widget.GridView) app.find("main1_gridview")).getAdapter().getCount());

        // Scrolling to the end loads page 2, which appends one row of type 10 to the four page-1
        // rows.
        app.scroll("list_view");
        assertEquals(Arrays.asList("4", "10", "9", "8", "10"), Lists.homeRows(app));
        int requests = Lists.requests();
        app.scroll("list_view");
        // After the last page, a further scroll to the end must not send another request, so the
        // logged request count stays the same.
        assertEquals("no request after the last page", requests, Lists.requests());

        // Scrolling back to the top and pulling reloads from page 1, which replaces the five rows
        // with the original four, and the spinner has to stop.
        app.scroll("list_view", 0).pull("main_swiperefreshlayout");
        assertEquals(Arrays.asList("4", "10", "9", "8"), Lists.homeRows(app));
        assertFalse(((android.support.v4.widget.SwipeRefreshLayout) app.find("main_swiperefreshlayout")).isRefreshing());
    }

    @Test
    public void bannersOpenByTheirType() {
        Driver app = new Driver().start(Driver.intentFor("HomActivity"));
        // Tapping a banner by its title opens its url in a web screen.
        app.tap("春季求职季");
        assertEquals("http://app.example/site/activities/spring", app.top().getIntent().getStringExtra("url"));
        // A banner of another type opens the person screen with the banner's id.
        app.back().tap("产品总监李明");
        assertTrue(app.top() instanceof PersonActivity);
        assertEquals("1001", app.top().getIntent().getStringExtra("id"));
        app.back();

        // any other type, and a type 12 without a url, open nothing
        CarPhotoView carousel = (CarPhotoView) app.find("car_photos_scroll_view");
        // Replaces the carousel with a type 0 banner and a type 12 banner whose url is empty;
        // neither should open anything.
        carousel.loadData(Arrays.asList(banner("0", "site/join_us"), banner("12", "")));
        ViewPager pager = (ViewPager) app.find("car_photo_view");
        // Settling lets the pager build its child views before they are clicked.
        app.settle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        // No activity was started by any of the clicks.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void gridFunctionsAndNewsOpenTheirScreens() {
        Driver app = new Driver().start(Driver.intentFor("HomActivity"));
        app.tap("职场");
        assertTrue(app.top() instanceof GroupDetailActivity);
        Intent i = app.top().getIntent();
        // The grid entry passes the tag id, its title and from_tag 1.
        assertEquals("4 职场 1", i.getStringExtra("id") + " " + i.getStringExtra("title") + " " + i.getIntExtra("from_tag", 0));
        app.back().tap("问答");
        assertTrue(app.top() instanceof HomeHotWenDaActivity);
        assertEquals("100", app.top().getIntent().getStringExtra("id"));
        app.back();

        // Scrolling to row 3 brings the entry into view; without a session, tapping it leads to
        // the login screen.
        app.scroll("list_view", 3).tap("成为前辈");
        assertTrue("not signed in: sign in first", app.top() instanceof Login_regist_activity);
        app.back().tap("使用指南");
        assertEquals("http://app.example/site/homes/guide", ((WebActivity) app.top()).getIntent().getStringExtra("url"));
        app.back();
        ((ViewPager) app.find("function_pager")).setCurrentItem(2);
        app.click("function_image");
        assertEquals("http://app.example/site/stories", app.top().getIntent().getStringExtra("url"));
        // Row 4 holds the news items; each opens its own news url.
        app.back().scroll("list_view", 4).tap("转行产品经理的三个误区");
        assertEquals("http://app.example/site/news/701", app.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void failedLoadShowsRetryThatLoadsAgain() {
        Driver app = new Driver();
        // The whole first load runs with the network cut, so the list stays empty and the error
        // view shows.
        Lists.offline(() -> app.start(Driver.intentFor("HomActivity")));
        assertEquals(View.VISIBLE, app.find("error").getVisibility());
        assertEquals(0, Lists.homeRows(app).size());

        // Clicking the error view retries with the network back, which hides the error container
        // and fills the four page-1 rows.
        app.click("error");
        assertEquals(View.GONE, app.find("the_error_layout_container").getVisibility());
        assertEquals(4, Lists.homeRows(app).size());
    }

    /** A row of type 3 shows, and a function entry with no subtype shows and opens nothing. */
    @Test
    public void rowOfType3AndFunctionWithoutSubtype() {
        Driver app = new Driver().start(Driver.intentFor("HomActivity"));
        QianbeinewModel2 plain = new QianbeinewModel2();
        plain.type = "3";
        QianbeinewModel2 functions = new QianbeinewModel2();
        functions.type = "9";
        Home_buttonfunctions_Bean entry = new Home_buttonfunctions_Bean();
        entry.title = "没有子类型";
        functions.functions.add(entry);
        ((HomeAdapter) Lists.data(app, "list_view")).addAll(plain, functions);
        // The entry has no subtype, so the tap must leave the home screen on top.
        app.scroll("list_view").tap("没有子类型");
        assertTrue(app.top() instanceof HomActivity);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Builds a banner with a fixed id of "1001" and a title made from its type, such as "t12".
     */
    private static Top_bannersModel banner(String type, String url) {
        Top_bannersModel b = new Top_bannersModel();
        b.type = type;
        b.url = url;
        b.id = "1001";
        b.title = "t" + type;
        return b;
    }
}
