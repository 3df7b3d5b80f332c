/*
 * Singleton facade that forwards to ActivityStack and has no state of its own.
 */
package com.zalrotro.common.base;

/**
 * Activity管理
 * 使用ActivityStack记录的Activity
 */
public class AppManager {
    private static AppManager instance;

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 结束所有该类的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Finishes activities of exactly this class; subclasses are not matched.
        ActivityStack.getInstance().finishActivity(cls);
    }
}
