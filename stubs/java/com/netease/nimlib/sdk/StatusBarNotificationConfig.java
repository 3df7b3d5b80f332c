// Stand-in for the NetEase IM SDK's StatusBarNotificationConfig: the fields the app sets and
// stores. The stand-in shows no status bar notifications.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public Class<? extends android.app.Activity> notificationEntrance;
    public String notificationSound;
    public int notificationSmallIconId;
    public boolean ring;
    public boolean vibrate;
}
