// Stand-in for the NetEase IM UI kit's TimeUtil: a call's length and a message's time as text.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** 65 -> "01:05", 3725 -> "1:02:05". */
    public static String secToTime(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /** Today: "HH:mm"; another day: the date too ("yyyy-MM-dd", and the time unless abbreviated). */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Date date = new Date(milliseconds);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        String time = new SimpleDateFormat("HH:mm", Locale.US).format(date);
        if (day.equals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()))) {
            return time;
        }
        return abbreviate ? day : day + " " + time;
    }
}
