/*
 * Static holder for the notification config and the application context. YunxinManager sets both
 * during initYunxin, and LoginCallback reads the config back.
 */
package com.zalrotro.yunxin.config;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class ConfigHolder {
  private static StatusBarNotificationConfig notificationConfig;
    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        ConfigHolder.notificationConfig = notificationConfig;
    }
    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }
    private static Context context;
    public static Context getContext() {
        return context;
    }
    public static void setContext(Context context) {
        // Keeps the application context rather than the one passed in, so the static field holds
        // no activity. A null argument throws.
        ConfigHolder.context = context.getApplicationContext();
    }
}
