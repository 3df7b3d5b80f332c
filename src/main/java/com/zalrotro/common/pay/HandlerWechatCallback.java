/*
 * Listener for WeChat payments started through PayHandler, which only logs the boolean result.
 */
package com.zalrotro.common.pay;

import android.util.Log;

class HandlerWechatCallback implements PayResultListener {
	final PayHandler handler;

	HandlerWechatCallback(PayHandler handler) {
		this.handler = handler;
	}

	@Override
	public void payResult(boolean payResult) {
		Log.d("lz", "微信支付完成:" + payResult);
	}
};
