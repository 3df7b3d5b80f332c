package com.zalrotro.common.net.control;

/**
 * 网络通信处理结束的监听
 */
public interface ServerFinishListener {
    /**
     * 网络通信处理结束的监听
     *
     * @param serverResult 服务器处理结果对象
     */
    void serverFinish(ServerResult serverResult);
}
