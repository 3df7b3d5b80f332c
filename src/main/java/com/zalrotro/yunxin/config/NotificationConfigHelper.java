package com.zalrotro.yunxin.config;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The settings screen's name for the config held in ConfigHolder.
 */
public class NotificationConfigHelper {
    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        ConfigHolder.setNotificationConfig(notificationConfig);
    }
}
