/*
 * Listener for Alipay payments started through PayHandler; it only logs whether the payment
 * succeeded.
 */
package com.zalrotro.common.pay;

import android.util.Log;

class HandlerAlipayCallback implements PayResultListener {
	final PayHandler handler;

	HandlerAlipayCallback(PayHandler handler) {
		this.handler = handler;
	}

	@Override
	public void payResult(boolean payResult) {
		Log.d("lz", "支付宝支付完成:" + payResult);
	}
};
