/*
 * Tracks live activities in one static list in creation order, so the last element is the newest.
 * BaseActivity pushes in onCreate and removes in onDestroy. The finish methods also remove entries
 * themselves, so the list is already up to date before onDestroy runs. The instance holds no
 * state; every method works on the shared static list.
 */
package com.zalrotro.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈
 * BaseActivity创建时入栈,销毁时出栈,栈顶为当前Activity
 */
public class ActivityStack {
    private static ActivityStack instance;
    private static final List<Activity> activities = new ArrayList<Activity>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    void push(Activity activity) {
        activities.add(activity);
    }

    void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 当前(栈顶)Activity,栈为空时为null
     */
    public static Activity getCurrentActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        // The last element is the most recently created activity that is still alive.
        return activities.get(activities.size() - 1);
    }

    /**
     * 栈顶下面的一个Activity,没有时为null
     */
    public Activity getNeLastActivity() {
        if (activities.size() < 2) {
            return null;
        }
        return activities.get(activities.size() - 2);
    }

    /**
     * 结束栈中所有该类的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy, so removing inside the loop does not throw
        // ConcurrentModificationException. The class must match exactly; subclasses of cls are
        // skipped.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    /**
     * 结束该类最上面一个Activity之上的所有Activity,栈中没有该类时不做处理
     */
    public void popTo(Class<?> cls) {
        int target = -1;
        // Searches from the top, so the newest matching activity is the target; with [Main, List,
        // Detail, List, Edit] and cls List, target is 3 and only Edit is finished.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().equals(cls)) {
                target = i;
                break;
            }
        }
        if (target < 0) {
            return;
        }
        // Removing from the end keeps the lower indexes valid while the loop runs.
        for (int i = activities.size() - 1; i > target; i--) {
            activities.get(i).finish();
            activities.remove(i);
        }
    }
}
