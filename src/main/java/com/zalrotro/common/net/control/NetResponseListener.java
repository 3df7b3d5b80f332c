/*
 * Turns a successful HTTP response into a ServerResult through parseResponse and posts it as
 * message 0 to the request's ResultHandler.
 */
package com.zalrotro.common.net.control;

import android.os.Message;

import com.android.volley.Response;

class NetResponseListener implements Response.Listener<String> {
    final NetRequest netRequest;

    NetResponseListener(NetRequest netRequest) {
        this.netRequest = netRequest;
    }

    @Override
    public void onResponse(String response) {
        // 创建服务器返回的数据对象
        ServerResult result = new ServerResult();
        try {
            // If the body is not JSON, the fresh result keeps the exception, so ResultHandler
            // treats it like a network failure.
            result = netRequest.parseResponse(response);
        } catch (Exception e) {
            // json解析异常,作为失败交给监听
            result.exception = e;
        }

        Message msg = new Message();

        msg.what = 0;
        msg.obj = result;
        netRequest.handler.sendMessage(msg);
    }

}
