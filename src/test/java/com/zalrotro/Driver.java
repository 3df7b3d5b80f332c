package com.zalrotro;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as its host would: starts activities that the app starts, finishes those that finish,
 * clicks, types and prints what the screen shows. Used by the start command (AppRun) and by the tests.
 */
public class Driver {
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int toastsSeen;

    public Driver() {
        Backend.start();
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
            stack.add(Robolectric.buildActivity(c, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and the replies of the backend until the app is quiet, then follows started and finished activities. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            idle(300);
            boolean changed = false;
            Application app = RuntimeEnvironment.getApplication();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    System.out.println("(an intent with no activity: " + next + ")");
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
                        c.pause().stop().destroy();
                    }
                    changed = true;
                    if (i > 0 && i == stack.size()) {
                        stack.get(i - 1).resume();
                    }
                }
            }
            if (!changed) {
                return;
            }
        }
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
        Dialog d = ShadowDialog.getLatestDialog();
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
        return v;
    }

    public Driver click(String idName) {
        View v = find(idName);
        v.performClick();
        settle();
        return this;
    }

    public Driver type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
        return this;
    }

    public Driver item(String idName, int n) {
        AdapterView<?> list = (AdapterView<?>) find(idName);
        int pos = n;
        View row = list.getChildAt(pos - list.getFirstVisiblePosition());
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        settle();
        return this;
    }

    public Driver back() {
        Dialog d = ShadowDialog.getLatestDialog();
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
        Dialog d = ShadowDialog.getLatestDialog();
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
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast t = toasts.get(toastsSeen);
            String text = ShadowToast.getTextOfLatestToast();
            if (t.getView() != null) {
                StringBuilder tv = new StringBuilder();
                texts(t.getView(), tv);
                text = tv.toString().trim();
            }
            sb.append("  toast: ").append(text).append('\n');
        }
        for (String line : Backend.drainConsole()) {
            sb.append("  backend: ").append(line).append('\n');
        }
        return sb.toString();
    }

    private void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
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
}
