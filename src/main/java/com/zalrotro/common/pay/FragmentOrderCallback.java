/*
 * Turns the server's reply to PayFragment's payment request into an actual payment through
 * PayManager. It picks WeChat or Alipay by the payment type it was built with, and launches the
 * payment from the fragment's activity.
 */
package com.zalrotro.common.pay;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class FragmentOrderCallback implements ServerFinishListener {
	final PayFragment fragment;

	final String payType;

	FragmentOrderCallback(PayFragment fragment, String payType) {
		this.fragment = fragment;
		this.payType = payType;
	}

	@Override
	public void serverFinish(ServerResult result) {
		if (result.isContinue) {
			// For WeChat, order_string is read as a JSON object of request fields; for Alipay, it
			// is read as a string, which optString gives as empty when absent.
			if (payType.equals("2")) { // 微信支付
				PayManager.getInstance().wechatPay(result.bodyData.optJSONObject("order_string"),
						new FragmentWechatCallback(this), fragment.activity);
			} else { // 支付宝支付
				PayManager.getInstance().alipayPay(result.bodyData.optString("order_string").toString(),
						new FragmentAlipayCallback(this), fragment.activity);
			}
		}
	}
}
