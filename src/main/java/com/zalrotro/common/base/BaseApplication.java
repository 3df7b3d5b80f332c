package com.zalrotro.common.base;

import android.app.Application;

/**
 * 应用基类
 * 保存全局使用的Application实例和屏幕宽度
 */
public class BaseApplication extends Application {
    /**
     * 当前Application实例,可作为Context使用
     */
    public static BaseApplication instance;
    /**
     * 通过网页或推送打开页面时为true,返回时由该页面清除
     */
    public static boolean ready;
    /**
     * 屏幕宽度(px)
     */
    public static int screenWidth;
}
