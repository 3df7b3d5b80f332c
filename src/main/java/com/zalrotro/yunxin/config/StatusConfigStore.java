package com.zalrotro.yunxin.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import org.json.JSONObject;

/**
 * Keeps the IM status-bar notification config between runs, as JSON in the preferences of
 * ConfigHolder's context, so ConfigHolder.setContext must have run first. Each read builds a new
 * config object; null until a config has been written.
 */
public class StatusConfigStore {

    private static final String PREFERENCES_NAME = "yunxin_config";
    private static final String KEY_STATUS_CONFIG = "status_config";

    public static StatusBarNotificationConfig getStatusConfig() {
        String json = getPreferences().getString(KEY_STATUS_CONFIG, null);
        if (json == null) {
            return null;
        }
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        try {
            JSONObject object = new JSONObject(json);
            config.ring = object.getBoolean("ring");
            config.vibrate = object.getBoolean("vibrate");
            config.notificationSound = object.optString("notificationSound", null);
            config.notificationSmallIconId = object.getInt("notificationSmallIconId");
            if (object.has("notificationEntrance")) {
                config.notificationEntrance = Class.forName(object.getString("notificationEntrance"))
                        .asSubclass(Activity.class);
            }
        } catch (Exception e) {
            // A stored value that no longer reads counts as none.
            return null;
        }
        return config;
    }

    /**
     * A null config removes the stored one.
     */
    public static void setStatusConfig(StatusBarNotificationConfig config) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (config == null) {
            editor.remove(KEY_STATUS_CONFIG).apply();
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("ring", config.ring);
            object.put("vibrate", config.vibrate);
            if (config.notificationSound != null) {
                object.put("notificationSound", config.notificationSound);
            }
            object.put("notificationSmallIconId", config.notificationSmallIconId);
            if (config.notificationEntrance != null) {
                object.put("notificationEntrance", config.notificationEntrance.getName());
            }
        } catch (Exception e) {
            return;
        }
        editor.putString(KEY_STATUS_CONFIG, object.toString()).apply();
    }

    private static SharedPreferences getPreferences() {
        return ConfigHolder.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
