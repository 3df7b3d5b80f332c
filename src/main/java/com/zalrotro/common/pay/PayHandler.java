/*
 * Starts PayActivity's payments from the handler's thread: message 0 runs Alipay with a string
 * order, message 1 runs WeChat with a JSON order, and other codes are ignored.
 */
package com.zalrotro.common.pay;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

class PayHandler extends Handler {
	final PayActivity activity;

	PayHandler(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			PayManager.getInstance().alipayPay((String) msg.obj, new HandlerAlipayCallback(this), activity);
		} else if (msg.what == 1) {
			PayManager.getInstance().wechatPay((JSONObject) msg.obj, new HandlerWechatCallback(this), activity);
		}
	}
}
