/*
 * Validates mobile numbers through ValidatorUtils and email addresses with a regex.
 */
package com.zalrotro.common.utilis;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class CheckUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * 是否为手机号,规则同ValidatorUtils
     */
    public static boolean isMobileNO(String mobile) {
        return ValidatorUtils.isMobileNO(mobile);
    }

    /**
     * 是否为邮箱地址
     */
    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
