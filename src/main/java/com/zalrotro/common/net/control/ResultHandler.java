/*
 * Handler that processes results on the thread whose Looper it was created on. Message 0 carries a
 * ServerResult: finishListener is told first, then a failure shows a network toast, throttled to
 * one per ten seconds, or a reply that is not a continue shows its msg text. Message 1 forwards
 * arg1 as a progress rate.
 */
package com.zalrotro.common.net.control;

import android.os.Handler;
import android.os.Message;

import com.zalrotro.common.net.view.MessageToast;

class ResultHandler extends Handler {
    final NetRequest netRequest;
    /**
     * Held per handler, and each NetRequest creates its own, so the throttle does not span
     * requests.
     */
    boolean networkAlertEnabled = true;

    ResultHandler(NetRequest netRequest) {
        this.netRequest = netRequest;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // 通信结束
                ServerResult result = (ServerResult) msg.obj;

                // 数据处理通知
                if (null != netRequest.finishListener) {
                    try {
                        netRequest.finishListener.serverFinish(result);
                    } catch (Exception e) {
                        // 处理时出现异常,带着异常再通知一次
                        result.exception = e;
                        // The same result object is passed again with the listener's exception in
                        // place; an exception from this second call escapes handleMessage.
                        netRequest.finishListener.serverFinish(result);
                    }
                }
                // 服务器连接出错提示
                if (null != result.exception) {
                    if (networkAlertEnabled) {
                        // 网络断了
                        new MessageToast().show("网络断了吗,请再重新加载一次吧！");

                        networkAlertEnabled = false;
                        postDelayed(new ResetFlagTask(this), 10000);
                    }
                    result.exception.printStackTrace();
                } else if (!result.isContinue && null != result && null != result.bodyData && result.bodyData.optString("msg") != null) {
                    if (!"http://service.example/transaction_app/bank_accounts".equals(netRequest.url)) {
                        new MessageToast().show(result.bodyData.optString("msg"));
                    }
                }
                break;
            case 1:
                if (null != netRequest.progressListener) {
                    // 状态更新
                    netRequest.progressListener.progressRate(msg.arg1);
                }
                break;
        }
    }

}
