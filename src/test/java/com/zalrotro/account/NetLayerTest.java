/*
 * Tests NetRequest in two ways: its private parseResponse is called through reflection on fixed
 * replies, and whole requests are sent with startVolley, with their finishListener collecting each
 * ServerResult into a list that the test reads after Driver.waitMs. The cookie test relies on
 * Accounts for sign-up, then empties the app's session so that only NetRequest's own sign-in can
 * fill it again.
 */
package com.zalrotro.account;

import com.android.volley.Request;
import com.zalrotro.Driver;
import com.zalrotro.common.account.AppInfo;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.control.callback.NetCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** NetRequest's reading of a reply's status, and the session cookie kept at sign-in and sent after. */
@RunWith(RobolectricTestRunner.class)
public class NetLayerTest {

    /**
     * Reflection is needed because parseResponse is private; the InvocationTargetException is
     * unwrapped so callers see the method's own exception, such as the JSONException checked
     * below.
     */
    private static ServerResult parse(String reply) throws Exception {
        Method parse = NetRequest.class.getDeclaredMethod("parseResponse", String.class);
        parse.setAccessible(true);
        try {
            return (ServerResult) parse.invoke(new NetRequest("http://app.example/x"), reply);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    @Test
    public void parseResponseReadsEachStatus() throws Exception {
        // Gets one entry for each sign-out callback, so the test can tell which status calls the
        // listener: after 100003 it is still empty, and after 100001 it holds one entry.
        final List<String> signedOut = new ArrayList<>();
        NetRequest.setUnloginListener(new NetCallback() {
            @Override
            public void unloginlistener() {
                signedOut.add("100001");
            }

            @Override
            public void showDialog(JSONObject msg) {
            }
        });

        // Plain "true" or "false" statuses leave resultCode empty; only "true" sets isContinue.
        ServerResult ok = parse("{\"status\":\"true\",\"msg\":\"ok\"}");
        assertTrue(ok.isContinue);
        assertFalse(ok.isLogin);
        assertEquals("", ok.resultCode);
        assertEquals("ok", ok.bodyData.getString("msg"));

        ServerResult no = parse("{\"status\":\"false\",\"msg\":\"密码错误\"}");
        assertFalse(no.isContinue);
        assertFalse(no.isLogin);
        assertEquals("", no.resultCode);

        // Status 100003 stops the caller and is kept in resultCode, but unlike 100001 it does not
        // call the sign-out listener.
        ServerResult verify = parse("{\"status\":\"100003\",\"url\":\"http://app.example/v\"}");
        assertFalse(verify.isContinue);
        assertEquals("100003", verify.resultCode);
        assertTrue(signedOut.isEmpty());

        ServerResult out = parse("{\"status\":\"100001\",\"msg\":\"请先登录\"}");
        assertTrue(out.isLogin);
        assertFalse(out.isContinue);
        assertEquals(1, signedOut.size());

        // parseResponse lets a non-JSON body throw JSONException instead of returning a result.
        try {
            parse("<html>not json</html>");
            fail("a reply that is not JSON is not a result");
        } catch (JSONException expected) {
        }
    }

    @Test
    public void aReplyThatIsNotJsonReachesTheListenerAsAFailureWithoutBody() {
        Driver app = new Driver();
        final List<ServerResult> results = new ArrayList<>();
        NetRequest page = new NetRequest(Request.Method.GET, "http://app.example/site/homes/help?");
        // The listener is set before startVolley, so it is in place for any reply.
        page.finishListener = results::add;
        page.startVolley();
        // The reply is handled asynchronously, so the test waits before reading results.
        app.waitMs(100);
        assertEquals(1, results.size());
        assertFalse(results.get(0).isContinue);
        assertNull(results.get(0).bodyData);
        // The failed parse arrives as exception, with no body, and a toast is shown to the user.
        assertTrue(results.get(0).exception instanceof JSONException);
        assertEquals("网络断了吗,请再重新加载一次吧！", Accounts.toast());
    }

    @Test
    public void aGetParameterWithAnAmpersandReachesTheServerWhole() throws Exception {
        Driver app = new Driver();
        final List<ServerResult> results = new ArrayList<>();
        // The value holds '&'; unless NetRequest encodes it, the server would search for "经理"
        // alone and see "留学" as a separate parameter.
        NetRequest search = new NetRequest(Request.Method.GET, "http://service.example/transaction_app/users/search?",
                "keywords", "经理&留学");
        search.finishListener = results::add;
        search.startVolley();
        app.waitMs(100);
        assertTrue(results.get(0).isContinue);
        assertEquals("no master's text holds 经理&留学", 0, results.get(0).bodyData.getJSONArray("masters").length());
    }

    @Test
    public void signInKeepsTheSessionCookieAndLaterCallsSendIt() throws Exception {
        Driver app = new Driver();
        Accounts.signUp(app, "13900000107", "abc123");
        // Emptying the session means any cookie found afterwards came from this sign-in and not
        // from signUp.
        Accounts.useInApp("");
        final List<ServerResult> results = new ArrayList<>();
        NetRequest signIn = new NetRequest("https://app.example/transaction_app/sessions/signin",
                "phone_number", "13900000107", "password", "abc123");
        signIn.finishListener = results::add;
        signIn.startVolley();
        app.waitMs(100);
        assertTrue(results.get(0).isContinue);
        String cookie = AppInfo.getInstance().getCooke();
        assertTrue(cookie, cookie.startsWith("_transaction_app_session="));

        // Another host is used on purpose; the reply only contains this user's phone if the stored
        // cookie was sent.
        NetRequest info = new NetRequest(Request.Method.GET, "http://api.example/transaction_app/users/user_info?");
        info.finishListener = results::add;
        info.startVolley();
        app.waitMs(100);
        assertTrue(results.get(1).isContinue);
        assertEquals("13900000107", results.get(1).bodyData.getJSONObject("userInfo").getString("phone"));
    }
}
