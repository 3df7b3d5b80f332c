/*
 * Forwards mobile-number checks to ValidatorUtils.
 */
package com.zalrotro.common.utilis;

/**
 * 输入校验
 */
public class Validator {

    /**
     * 是否为手机号,规则同ValidatorUtils
     */
    public static boolean isMobileNO(String mobile) {
        return ValidatorUtils.isMobileNO(mobile);
    }
}
