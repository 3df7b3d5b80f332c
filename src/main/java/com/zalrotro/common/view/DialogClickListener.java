package com.zalrotro.common.view;

/**
 * 对话框按钮点击监听
 */
public interface DialogClickListener {
    /**
     * @param viewId 点击的按钮id
     */
    void dilogClick(int viewId);
}
