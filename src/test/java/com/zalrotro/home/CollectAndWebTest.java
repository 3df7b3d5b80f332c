/*
 * Robolectric tests that drive the app through the Driver helper to check the collected-masters
 * screen and the in-app web page. Each test seeds server state first, either with the cookie
 * returned by Accounts.signUp or with the app's own session cookie from AppInfo. It then signs in
 * through the login screen (signIn below) or opens screens directly with Driver.intentFor, and
 * asserts on views, intents and WebView shadows. The web tests also take the page's WebViewClient
 * and call its callbacks by hand, in a set order.
 */
package com.zalrotro.home;

import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;

import com.zalrotro.Driver;
import com.zalrotro.account.Accounts;
import com.zalrotro.collect.CollectActivity;
import com.zalrotro.common.account.AppInfo;
import com.zalrotro.common.web.MyWebView;
import com.zalrotro.common.web.WebActivity;
import com.zalrotro.group.detail.GroupDetailActivity;
import com.zalrotro.person.PersonActivity;
import com.zalrotro.user.login.Login_regist_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectAndWebTest {

    @Test
    public void myCollectedMastersFromTheAccountTab() throws Exception {
        Driver app = new Driver();
        // The cookie from signUp lets the test post collections straight to the server, so the
        // list already has rows when the screen first loads.
        String cookie = Accounts.signUp(app, "13900020001", "abc123");
        Accounts.call("POST", "collections", cookie, "master_id", "1001");
        Accounts.call("POST", "collections", cookie, "master_id", "1002");
        // The UI sign-in is still needed: the screen fetches its list with the app's own session,
        // not with the cookie held by the test.
        signIn(app, "13900020001");
        app.start(Driver.intentFor("HomActivity")).click("foot_mine").click("layout_collect");
        assertTrue(app.top() instanceof CollectActivity);
        // 1002 was posted last and is listed first, so the list is newest first and 1001 sits at
        // position 1.
        assertEquals(Arrays.asList("王芳", "李明"), Lists.masters(app, "collect_list"));
        assertEquals(View.GONE, app.find("empty_item").getVisibility());
        // Position 1 is the earlier collection, which is why the opened person screen must carry
        // id 1001.
        app.item("collect_list", 1);
        assertTrue(app.top() instanceof PersonActivity);
        assertEquals("1001", app.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void noCollectionShowsEmptyViewStopsSpinnerAndLeadsToHotTag() throws Exception {
        Driver app = new Driver();
        Accounts.signUp(app, "13900020002", "abc123");
        signIn(app, "13900020002");
        app.start(Driver.intentFor("CollectActivity"));
        assertEquals(View.VISIBLE, app.find("empty_item").getVisibility());
        // Pulling on a page with nothing to show must still end the refresh; otherwise the spinner
        // would keep turning.
        app.pull("collect_refresh");
        assertFalse("the spinner stops on an empty page",
                ((android.support.v4.widget.SwipeRefreshLayout) app.find("collect_refresh")).isRefreshing());

        app.click("btn_empty");
        assertTrue(app.top() instanceof GroupDetailActivity);
        // Joins the two extras so that one assertion checks both the tag id and its title.
        assertEquals("4 职场", app.top().getIntent().getStringExtra("id") + " " + app.top().getIntent().getStringExtra("title"));
    }

    @Test
    public void refreshAfterAllCollectionsAreRemovedLeavesNoOldRows() throws Exception {
        Driver app = new Driver();
        Accounts.signUp(app, "13900020004", "abc123");
        signIn(app, "13900020004");
        // Posts with the session the UI sign-in stored, after sign-in and before the screen
        // starts, so the very first load already shows the row.
        Accounts.call("POST", "collections", AppInfo.getInstance().getCooke(), "master_id", "1001");
        app.start(Driver.intentFor("CollectActivity"));
        assertEquals(Arrays.asList("李明"), Lists.masters(app, "collect_list"));
        // Removing the only collection on the server and then pulling must replace the rows, not
        // append to them, so the old row may not survive an empty response.
        Accounts.call("DELETE", "collections/1001", AppInfo.getInstance().getCooke());
        app.pull("collect_refresh");
        assertEquals(Arrays.asList(), Lists.masters(app, "collect_list"));
        assertEquals(View.VISIBLE, app.find("empty_item").getVisibility());
    }

    @Test
    public void inlinePageKeepsItsSpacesAndARefreshAfterAFailedLoadShowsThePage() {
        Driver app = new Driver();
        app.start(Driver.intentFor("WebActivity").putExtra("data", "<p>春季 求职季</p>"));
        // getLastLoadData returns the string passed to loadData, which can be percent-encoded;
        // decoding it shows whether the inner space survived.
        String data = shadowOf(((MyWebView) app.find("webview")).webView).getLastLoadData().data;
        assertEquals("<p>春季 求职季</p>", Uri.decode(data));

        app.start(Driver.intentFor("WebActivity", "url=http://app.example/site/join_us"));
        MyWebView page = (MyWebView) app.find("webview");
        // Taking the page's own WebViewClient lets the test fire the page callbacks itself, in the
        // order it needs.
        WebViewClient engine = shadowOf(page.webView).getWebViewClient();
        page.refreshWebView();
        // The sequence is refresh, failed load, finish, then refresh and finish again; after the
        // second finish the progress view has to be hidden, so the earlier error must not leave it
        // showing.
        engine.onReceivedError(page.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "http://app.example/site/join_us");
        engine.onPageFinished(page.webView, "http://app.example/site/join_us");
        page.refreshWebView();
        engine.onPageFinished(page.webView, "http://app.example/site/join_us");
        assertEquals(View.GONE, page.progressView.getVisibility());
    }

    @Test
    public void webPageTakesItsTitleAndSignsInWhenThePageAsks() throws Exception {
        Driver app = new Driver();
        Accounts.signUp(app, "13900020003", "abc123");
        app.start(Driver.intentFor("WebActivity", "url=http://app.example/site/join_us"));
        // The title bar text comes from the loaded page, not from an intent extra.
        assertEquals("加入我们", ((android.widget.TextView) app.find("title_txt")).getText().toString());
        assertEquals(View.GONE, ((MyWebView) app.find("webview")).progressView.getVisibility());

        // A URL with status=open loaded inside the web view sends the user to the login screen.
        app.open("webview", "http://app.example/site/join_us?status=open");
        assertTrue(app.top() instanceof Login_regist_activity);
        app.type("phone", "13900020003").type("password", "abc123").click("register").click("go");
        // After sign-in the web screen is on top again, and the session cookie must now be set for
        // the web host.
        assertTrue(app.top() instanceof WebActivity);
        // the page was loaded again, now with the session's cookie
        assertTrue(String.valueOf(CookieManager.getInstance().getCookie("http://webhost.example/")).contains("_transaction_app_session"));

        // The left title button leaves the web screen.
        app.click("left_text");
        assertFalse(app.top() instanceof WebActivity);
    }

    /**
     * Signs in with the fixed password that every signUp call in this class uses, clicking
     * register and then go as the login screen needs.
     */
    private static void signIn(Driver app, String phone) {
        app.start(Driver.intentFor("Login_regist_activity"));
        app.type("phone", phone).type("password", "abc123").click("register").click("go");
    }
}
