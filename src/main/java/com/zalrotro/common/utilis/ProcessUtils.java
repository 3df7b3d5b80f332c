/*
 * Finds the current process name and offers a keyboard-hiding shortcut that forwards to
 * KeyboardUtils.
 */
package com.zalrotro.common.utilis;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.view.View;

import java.util.List;

/**
 * 进程和软键盘工具
 */
public class ProcessUtils {

    /**
     * 当前进程名,取不到时为null
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses may return null, so both a null manager and a null list fall
        // through.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            // The running processes are matched against this process's pid to pick out its own
            // entry.
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // When the pid is not found, Application.getProcessName is used where the platform
        // provides it (API 28+); older devices get null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * 隐藏该View所在窗口的软键盘
     */
    public static void hideSoftInputFromWindow(View view) {
        KeyboardUtils.hideSoftInputFromWindow(view);
    }
}
