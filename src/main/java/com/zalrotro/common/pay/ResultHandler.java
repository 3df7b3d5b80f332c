/*
 * Turns raw payment results into a boolean for PayManager's current listener. Alipay counts as
 * success only for status "9000", and WeChat only for arg1 equal to 0.
 */
package com.zalrotro.common.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class ResultHandler extends Handler {
	final PayManager manager;

	ResultHandler(PayManager manager) {
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) { // 支付宝支付结果
			String resultStatus = manager.parseAlipay((String) msg.obj);
			if (TextUtils.equals(resultStatus, "9000")) {
				// callback must already be set; alipayPay and wechatPay assign it before any
				// payment starts.
				manager.callback.payResult(true);
			} else {
				manager.callback.payResult(false);
			}
		} else if (msg.what == 1) { // 微信支付结果
			if (msg.arg1 == 0) { // 支付成功
				manager.callback.payResult(true);
			} else { // 支付失败
				manager.callback.payResult(false);
			}
		}
	}
}
