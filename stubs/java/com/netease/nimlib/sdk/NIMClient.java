// Stand-in for the NetEase IM SDK's NIMClient: init, the in-process services, the login status.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * The app's process starts: nobody is logged in on this device. With saved login info the
     * stand-in logs in at once, as the SDK does at start-up; nobody is told, since no observer is
     * registered yet.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        ImStore.startClient();
        if (info != null) {
            ImStore.login(info);
        }
    }

    /** One instance of each service class for the JVM. */
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }

    public static StatusCode getStatus() {
        return ImStore.getStatus();
    }

    /** The stand-in shows no status bar notifications. */
    public static void toggleNotification(boolean on) {
    }

    /** The stand-in shows no status bar notifications. */
    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
    }
}
