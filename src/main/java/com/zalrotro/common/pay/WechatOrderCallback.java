/*
 * Once the payment request succeeds, passes the server's WeChat order object to PayActivity's
 * handler as message 1, and PayHandler builds the WeChat request from it.
 */
package com.zalrotro.common.pay;

import android.os.Message;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class WechatOrderCallback implements ServerFinishListener {
	final PayActivity activity;

	WechatOrderCallback(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void serverFinish(ServerResult result) {
		if (result.isContinue) {
			Message msg = new Message();
			msg.what = 1;
			msg.obj = result.bodyData.optJSONObject("order_string");
			activity.handler.sendMessage(msg);
		}
	}
};
