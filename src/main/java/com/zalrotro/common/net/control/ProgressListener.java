package com.zalrotro.common.net.control;

/**
 * 处理状态更新的接口
 */
public interface ProgressListener {
    /**
     * 更新状态内容
     *
     * @param progressRate 当前完成率
     */
    void progressRate(int progressRate);

}
