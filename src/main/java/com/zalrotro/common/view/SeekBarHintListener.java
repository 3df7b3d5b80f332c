package com.zalrotro.common.view;

/**
 * SeekBarHint选择监听
 */
public interface SeekBarHintListener {
    /**
     * @param time 选中的时长
     */
    void onProgress(String time);
}
