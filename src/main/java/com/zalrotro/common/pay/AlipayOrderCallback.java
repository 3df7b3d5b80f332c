/*
 * Once the payment request succeeds, hands the server's Alipay order string to PayActivity's
 * handler as message 0, and PayHandler then passes it to PayManager to launch Alipay.
 */
package com.zalrotro.common.pay;

import android.os.Message;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class AlipayOrderCallback implements ServerFinishListener {
	final PayActivity activity;

	AlipayOrderCallback(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void serverFinish(ServerResult result) {
		// When isContinue is false no message is sent, so no payment starts.
		if (result.isContinue) {
			Message msg = new Message();
			msg.what = 0;
			msg.obj = result.bodyData.optString("order_string");
			activity.handler.sendMessage(msg);
		}
	}
};
