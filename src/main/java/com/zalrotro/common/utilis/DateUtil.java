/*
 * Formats a Date with a caller-supplied SimpleDateFormat pattern.
 */
package com.zalrotro.common.utilis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 按格式把日期转为字符串
     *
     * @param pattern 如 yyyy-MM-dd HH:mm:ss
     */
    public static String Date2String(Date date, String pattern) {
        // A new formatter per call means no formatter state is shared between threads; the default
        // locale affects month and day names.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
