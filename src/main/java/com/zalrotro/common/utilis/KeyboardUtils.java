/*
 * Hides the soft keyboard for the window that holds a given view.
 */
package com.zalrotro.common.utilis;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyboardUtils {

    /**
     * 隐藏该View所在窗口的软键盘
     */
    public static void hideSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The request targets the view's window token, so the view must be attached to a window
        // for it to apply.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
