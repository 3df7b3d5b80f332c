/*
 * Gathers app and device details once in a lazily created singleton and keeps a cookie string in
 * private shared preferences. The public fields are filled in the constructor, so versionName and
 * networkType describe the moment of the first getInstance call, not later changes. getInstance
 * needs BaseApplication.instance to be set already, because it is the context used.
 */
package com.zalrotro.common.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.zalrotro.common.base.BaseApplication;


/**
 * 应用和设备信息
 * 作为通用参数随每个请求发送,并保存登录后的Cookie
 */
public class AppInfo {
    private static final String PREFS_NAME = "app_info";
    private static final String KEY_COOKIE = "cookie";
    private static AppInfo instance;

    /** 平台 */
    public String platform = "android";
    /** 应用版本名 */
    public String versionName = "";
    /** 设备型号 */
    public String model = Build.MODEL;
    /** 网络类型 */
    public String networkType = "";
    /** 系统版本 */
    public String sdkVersion = Build.VERSION.RELEASE;

    private SharedPreferences prefs;

    private AppInfo(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // If the lookup fails or returns no name, versionName stays the empty string.
            if (name != null) {
                versionName = name;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // The result is "none" without an active network, "wifi" for Wi-Fi, and "mobile" for any
        // other connection type.
        networkType = info == null ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo(BaseApplication.instance);
        }
        return instance;
    }

    /**
     * 保存的Cookie,没有时为空串
     */
    public String getCooke() {
        // The empty string is the default for a missing key.
        return prefs.getString(KEY_COOKIE, "");
    }

    public void setCooke(String cookie) {
        // A null cookie is stored as an empty string; apply updates memory at once and writes to
        // disk in the background.
        prefs.edit().putString(KEY_COOKIE, cookie == null ? "" : cookie).apply();
    }
}
