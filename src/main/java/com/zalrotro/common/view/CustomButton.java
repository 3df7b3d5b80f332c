/*
 * Button that can change its enabled state and background in one call.
 */
package com.zalrotro.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 按钮
 * 可在设置可用状态的同时更换背景
 */
public class CustomButton extends Button {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置可用状态和背景
     *
     * @param background 背景资源id
     */
    public void setEnabled(boolean enabled, int background) {
        // Enabled state and background are set separately; the background changes even when
        // enabled does not.
        setEnabled(enabled);
        setBackgroundResource(background);
    }
}
