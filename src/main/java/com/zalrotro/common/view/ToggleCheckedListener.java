package com.zalrotro.common.view;

/**
 * 开关状态改变监听
 */
public interface ToggleCheckedListener {
    /**
     * 用户切换开关时调用
     */
    void onCheckedChanged(IosLikeToggleButton buttonView, boolean isChecked);
}
