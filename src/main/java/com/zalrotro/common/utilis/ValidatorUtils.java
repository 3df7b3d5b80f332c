/*
 * Checks mobile numbers against one fixed pattern.
 */
package com.zalrotro.common.utilis;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidatorUtils {
    /**
     * Exactly 11 digits; for example "13912345678" matches, while "12912345678" and "1391234567"
     * do not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为手机号:1开头的11位数字,第二位为3~9
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
