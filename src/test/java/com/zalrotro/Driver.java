package com.zalrotro;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrotro.account.Accounts;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as its host would: starts activities that the app starts, finishes those that finish,
 * clicks, types and prints what the screen shows. Used by the start command (AppRun) and by the tests.
 */
public class Driver {
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int toastsSeen;
    private final java.util.Set<Activity> paused = new java.util.HashSet<>();
    private final List<String> backendLines = new ArrayList<>();
    private int backendShown;

    public Driver() {
        Backend.start();
        // a new start of the app: the deep-link flag left by an earlier test's process is gone
        com.zalrotro.common.base.BaseApplication.ready = false;
        // a phone that is touched is in touch mode: lists keep no selected row that scrolls them
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Starts an activity by intent, as a launcher, push or deep link would. */
    public Driver start(Intent intent) {
        launch(intent);
        settle();
        return this;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty() && paused.add(top())) {
                // the activity below is paused as on a device, so it runs onResume when it shows again
                stack.get(stack.size() - 1).pause();
            }
            stack.add(Robolectric.buildActivity(c, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and the replies of the backend until the app is quiet, then follows started and finished activities. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            boolean changed = awaitReplies();
            idle(300);
            Application app = RuntimeEnvironment.getApplication();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    System.out.println("(an intent with no activity: " + next + ")");
                    if (next.getAction() != null && !next.getAction().endsWith("REQUEST_PERMISSIONS")) {
                        unanswered = next;
                    }
                    continue;
                }
                launch(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing() || a.isDestroyed()) {
                    ActivityController<? extends Activity> c = stack.remove(i);
                    if (!a.isDestroyed()) {
                        if (!paused.remove(a)) {
                            c.pause();
                        }
                        c.stop().destroy();
                    }
                    changed = true;
                    if (i > 0) {
                        deliverResult(stack.get(i - 1).get(), a);
                    }
                    if (i > 0 && i == stack.size()) {
                        paused.remove(stack.get(i - 1).get());
                        stack.get(i - 1).resume();
                    }
                }
            }
            changed |= finishPageLoads();
            if (!changed) {
                return;
            }
        }
    }

    /** Hands the result of a finished activity to the one below it, when that one started it for a result. */
    private static void deliverResult(Activity caller, Activity finished) {
        try {
            Object instr = Shadow.extract(((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
            java.lang.reflect.Method m = ShadowInstrumentation.class.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
            m.setAccessible(true);
            Object target = m.invoke(instr, finished.getIntent());
            java.lang.reflect.Field code = target.getClass().getDeclaredField("requestCode");
            code.setAccessible(true);
            if (code.getInt(target) >= 0) {
                shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // not started for a result
        }
    }

    private final Map<WebView, Boolean> webViewsSeen = new WeakHashMap<>();

    /**
     * Plays the web engine for the WebViews on screen: each page load finishes (onPageFinished) and
     * tells the page's title (fetched from the backend) to the chrome client.
     */
    private boolean finishPageLoads() {
        if (top() == null) {
            return false;
        }
        List<WebView> views = new ArrayList<>();
        webViews(top().getWindow().getDecorView(), views);
        boolean changed = false;
        for (WebView w : views) {
            if (webViewsSeen.put(w, Boolean.TRUE) != null) {
                continue;
            }
            ShadowWebView sw = shadowOf(w);
            final android.webkit.WebChromeClient chrome = sw.getWebChromeClient();
            w.setWebChromeClient(new android.webkit.WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String url) {
                    if (chrome != null) {
                        chrome.onReceivedTitle(view, pageTitle(url));
                    }
                }
            });
            sw.performSuccessfulPageLoadClientCallbacks();
            String url = sw.getLastLoadedUrl();
            if (url != null) {
                w.getWebChromeClient().onReceivedTitle(w, url);
                if (sw.getWebViewClient() != null) {
                    sw.getWebViewClient().onPageFinished(w, url);
                }
            }
            changed = true;
        }
        return changed;
    }

    private static void webViews(View v, List<WebView> out) {
        if (v instanceof WebView) {
            out.add((WebView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                webViews(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The <title> of a page, fetched as the WebView would (the JVM's proxy settings lead to the backend). */
    private static String pageTitle(String url) {
        try {
            java.net.URLConnection c = new java.net.URL(url).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            try (java.io.InputStream in = c.getInputStream()) {
                String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                Matcher m = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL).matcher(html);
                return m.find() ? m.group(1) : url;
            }
        } catch (java.io.IOException | RuntimeException e) {
            return url;
        }
    }

    /**
     * Waits (real time, at most 20 s) while the Volley stand-in's worker pool has a request queued or
     * running; true when it had any.
     */
    private static boolean awaitReplies() {
        java.util.concurrent.ThreadPoolExecutor pool;
        try {
            java.lang.reflect.Field f = com.android.volley.RequestQueue.class.getDeclaredField("EXECUTOR");
            f.setAccessible(true);
            pool = (java.util.concurrent.ThreadPoolExecutor) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        boolean seen = false;
        int quiet = 0;
        long end = System.currentTimeMillis() + 20000;
        while (quiet < 2 && System.currentTimeMillis() < end) {
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            seen |= busy;
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return seen;
            }
        }
        return seen;
    }

    /** Advances the clock by ms in small steps, letting replies from the backend arrive. */
    public void idle(long ms) {
        long step = 50;
        for (long t = 0; t < ms; t += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Driver waitMs(long ms) {
        idle(ms);
        settle();
        return this;
    }

    private View root() {
        Dialog d = dialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            return d.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    public View find(String idName) {
        int id = top().getResources().getIdentifier(idName, "id", "com.zalrotro");
        View v = id == 0 ? null : root().findViewById(id);
        if (v == null && id != 0) {
            v = top().getWindow().getDecorView().findViewById(id);
        }
        if (v == null) {
            throw new IllegalStateException("no view " + idName + " on " + describeTop());
        }
        if (!v.isShown()) {
            // Several views share the id (list rows, pager pages): the one the user can see.
            View shown = shownWithId(v.getRootView(), id);
            if (shown != null) {
                v = shown;
            }
        }
        return v;
    }

    private static View shownWithId(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownWithId(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public Driver click(String idName) {
        View v = find(idName);
        // A tap on a view that takes no clicks lands on the nearest enclosing view that does (a list row, a banner page).
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View
                && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
        return this;
    }

    public Driver type(String idName, String text) {
        if ("$sms".equals(text)) {
            text = sms();
        }
        ((EditText) find(idName)).setText(text);
        settle();
        return this;
    }

    public Driver item(String idName, int n) {
        AdapterView<?> list = (AdapterView<?>) find(idName);
        int pos = n;
        View row = list.getChildAt(pos - list.getFirstVisiblePosition());
        if (row == null) {
            // scrolled out of sight: the user scrolls it into view first
            list.setSelection(pos);
            idle(100);
            row = list.getChildAt(pos - list.getFirstVisiblePosition());
        }
        if (row != null && row.hasOnClickListeners()) {
            row.performClick();
        } else {
            list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        }
        settle();
        return this;
    }

    /** The last intent that no app here answers (a camera or gallery pick); `pick FILE` answers it. */
    private Intent unanswered;

    /** Taps the visible view (dialog first) whose text is text; in a list (a dialog's choices) it taps that row. */
    public Driver tap(String text) {
        Dialog d = dialog();
        View v = null;
        for (View p : popups()) {
            v = v == null ? withText(p, text) : v;
        }
        if (v == null && d != null && d.isShowing() && d.getWindow() != null) {
            v = withText(d.getWindow().getDecorView(), text);
        }
        if (v == null) {
            v = withText(top().getWindow().getDecorView(), text);
        }
        if (v == null) {
            throw new IllegalStateException("no view with text " + text);
        }
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        View target = v;
        while (target != row && !target.hasOnClickListeners() && !target.isClickable()) {
            target = (View) target.getParent();
        }
        if (target != row || row.hasOnClickListeners()) {
            // a view in the row (a chip) or the row itself takes the tap with its own listener
            target.performClick();
        } else if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int pos = list.getPositionForView(row);
            list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        } else {
            while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performClick();
        }
        settle();
        return this;
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the last camera or gallery request (an intent no app here answers) with the image file, as the user picking it. */
    public Driver pick(String file) {
        if (unanswered == null) {
            throw new IllegalStateException("no camera or gallery request is open");
        }
        java.io.File f = new java.io.File(file).getAbsoluteFile();
        Intent data = new Intent();
        if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(unanswered.getAction())) {
            data.putExtra("data", android.graphics.BitmapFactory.decodeFile(f.getPath()));
        } else {
            data.setData(Uri.fromFile(f));
        }
        Intent request = unanswered;
        unanswered = null;
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, data);
        settle();
        return this;
    }

    /** The user allows the permissions the top activity last asked for. */
    public Driver allow() {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(top()).getLastRequestedPermission();
        if (r == null) {
            throw new IllegalStateException("no permission request is open");
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        int[] granted = new int[r.requestedPermissions.length];
        top().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
        settle();
        return this;
    }

    /** Taps the seek bar in (or at) a view at its step n, as a finger lifted there. */
    public Driver seek(String idName, int n) {
        List<android.widget.SeekBar> bars = new ArrayList<>();
        seekBars(find(idName), bars);
        android.widget.SeekBar bar = bars.get(0);
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float x = bar.getPaddingLeft() + (bar.getMax() == 0 ? 0 : width * n / (float) bar.getMax());
        float y = bar.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
        return this;
    }

    private static void seekBars(View v, List<android.widget.SeekBar> out) {
        if (v instanceof android.widget.SeekBar) {
            out.add((android.widget.SeekBar) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                seekBars(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Presses Enter on a view, as a hardware keyboard does (the editor action comes with a KeyEvent). */
    public Driver enter(String idName) {
        View v = find(idName);
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
        return this;
    }

    /** Pulls a SwipeRefreshLayout down and lets go: its spinner shows and its refresh listener runs. */
    public Driver pull(String idName) {
        android.support.v4.widget.SwipeRefreshLayout layout = (android.support.v4.widget.SwipeRefreshLayout) find(idName);
        layout.setRefreshing(true);
        try {
            java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            Object l = f.get(layout);
            if (l != null) {
                ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) l).onRefresh();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return this;
    }

    /** Scrolls a list to its last row (header and footer rows count). */
    public Driver scroll(String idName) {
        return scroll(idName, -1);
    }

    /** Scrolls a list so that row n (header rows count; -1 the last) comes to the top. */
    public Driver scroll(String idName, int n) {
        AbsListView list = (AbsListView) find(idName);
        list.setSelection(n < 0 ? list.getCount() - 1 : n);
        settle();
        return this;
    }

    /** The WebView in (or at) a view goes to url, as when the user taps a link in the page. */
    public Driver open(String idName, String url) {
        List<WebView> views = new ArrayList<>();
        webViews(find(idName), views);
        views.get(0).loadUrl(url);
        settle();
        return this;
    }

    /** The content of the popup windows now showing. */
    private List<View> popups() {
        List<View> out = new ArrayList<>();
        if (top() == null) {
            return out;
        }
        org.robolectric.shadows.ShadowWindowManagerImpl wm = Shadow.extract(top().getWindowManager());
        for (View v : wm.getViews()) {
            if (v.getClass().getName().contains("PopupDecorView") && v.isAttachedToWindow()) {
                out.add(v);
            }
        }
        return out;
    }

    public Driver back() {
        List<View> shown = popups();
        if (!shown.isEmpty()) {
            // back dismisses a popup window first
            try {
                java.lang.reflect.Field f = shown.get(shown.size() - 1).getClass().getDeclaredField("this$0");
                f.setAccessible(true);
                ((android.widget.PopupWindow) f.get(shown.get(shown.size() - 1))).dismiss();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            settle();
            return this;
        }
        Dialog d = dialog();
        if (d != null && d.isShowing()) {
            d.onBackPressed();
        } else {
            top().onBackPressed();
        }
        settle();
        return this;
    }

    private String describeTop() {
        Activity a = top();
        return a == null ? "(no activity)" : a.getClass().getName();
    }

    /** What the screen shows now, one line a visible view. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        sb.append("== ").append(describeTop());
        Dialog d = dialog();
        boolean dialog = d != null && d.isShowing();
        if (dialog) {
            sb.append(" + dialog ").append(d.getClass().getSimpleName());
        }
        sb.append('\n');
        if (top() != null) {
            dump(top().getWindow().getDecorView(), 1, sb);
        }
        if (dialog && d.getWindow() != null) {
            sb.append("  -- dialog --\n");
            dump(d.getWindow().getDecorView(), 1, sb);
        }
        for (View p : popups()) {
            sb.append("  -- popup --\n");
            dump(p, 1, sb);
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast t = toasts.get(toastsSeen);
            String text = ShadowToast.getTextOfLatestToast();
            if (t.getView() != null) {
                StringBuilder tv = new StringBuilder();
                Accounts.texts(t.getView(), tv);
                text = tv.toString().trim();
            }
            sb.append("  toast: ").append(text).append('\n');
        }
        backendLines.addAll(Backend.drainConsole());
        for (; backendShown < backendLines.size(); backendShown++) {
            sb.append("  backend: ").append(backendLines.get(backendShown)).append('\n');
        }
        return sb.toString();
    }

    /** The code of the last SMS the backend printed; `type ID $sms` types it. */
    public String sms() {
        backendLines.addAll(Backend.drainConsole());
        for (int i = backendLines.size() - 1; i >= 0; i--) {
            String line = backendLines.get(i);
            if (line.startsWith("SMS to ")) {
                return line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return "";
    }

    private void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = null;
        if (v.getId() > 0) {
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                name = null;
            }
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (v instanceof android.webkit.WebView) {
            String url = ((android.webkit.WebView) v).getUrl();
            ShadowWebView.LoadDataWithBaseURL data = shadowOf((android.webkit.WebView) v).getLastLoadDataWithBaseURL();
            text = url == null && data != null ? "data=" + data.data : "url=" + url;
        }
        boolean show = name != null || (text != null && text.length() > 0);
        int next = depth;
        if (show) {
            sb.append(new String(new char[depth * 2]).replace('\0', ' '));
            sb.append(name == null ? "-" : name).append(' ').append(v.getClass().getSimpleName());
            if (text != null && text.length() > 0) {
                sb.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            }
            if (v instanceof EditText && ((EditText) v).getHint() != null && (text == null || text.length() == 0)) {
                sb.append(" hint=\"").append(((EditText) v).getHint()).append('"');
            }
            if (v instanceof Checkable) {
                sb.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
            }
            if (!v.isEnabled()) {
                sb.append(" [disabled]");
            }
            if (v instanceof android.support.v4.widget.SwipeRefreshLayout && ((android.support.v4.widget.SwipeRefreshLayout) v).isRefreshing()) {
                sb.append(" [refreshing]");
            }
            sb.append('\n');
            next = depth + 1;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), next, sb);
            }
        }
    }

    /** An intent for an activity of the app by its simple or full name, with string extras key=value. */
    public static Intent intentFor(String activity, String... extras) {
        Intent intent = new Intent();
        String name = activity;
        if (!name.contains(".")) {
            try {
                PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
                for (ActivityInfo info : pm.getPackageInfo("com.zalrotro", PackageManager.GET_ACTIVITIES).activities) {
                    if (info.name.endsWith("." + activity)) {
                        name = info.name;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        intent.setClassName("com.zalrotro", name);
        for (String kv : extras) {
            String k = kv.substring(0, kv.indexOf('='));
            String v = kv.substring(kv.indexOf('=') + 1);
            if (k.equals("action")) {
                intent.setAction(v);
            } else if (k.equals("data")) {
                intent.setData(Uri.parse(v));
            } else {
                intent.putExtra(k, v);
            }
        }
        return intent;
    }

    /** The latest dialog while it shows over the top activity (a dialog of an activity underneath is not on screen). */
    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return null;
        }
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity && c != top() ? null : d;
    }
}
