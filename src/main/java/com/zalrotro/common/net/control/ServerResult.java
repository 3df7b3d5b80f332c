package com.zalrotro.common.net.control;

import org.json.JSONObject;

/**
 * 服务器处理结果
 */
public class ServerResult {
    /**
     * 服务器返回的数据
     */
    public JSONObject bodyData;
    /**
     * 处理成功(status为"true")
     */
    public boolean isContinue;
    /**
     * 未登录(status为"100001")
     */
    public boolean isLogin;
    /**
     * 需要特别处理的状态码,没有时为空串
     */
    public String resultCode = "";
    /**
     * 解析或通信中发生的异常
     */
    public Exception exception;
}
