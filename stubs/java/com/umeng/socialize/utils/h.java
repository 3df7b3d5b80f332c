// Stand-in for Umeng's log helper, which the callers name by its shrunk name com.umeng.socialize.utils.h:
// d(...) writes a debug line to the Android log.
package com.umeng.socialize.utils;

import android.util.Log;

public class h {

    public static void d(String message) {
        Log.d("umeng", message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
