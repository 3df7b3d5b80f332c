/*
 * Receives PayDialog's payment request reply and, when the server lets it continue, passes the
 * response body to the dialog's WeChat or Alipay step.
 */
package com.zalrotro.common.pay;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class DialogOrderCallback implements ServerFinishListener {

	final PayDialog dialog;

	final String payType;

	DialogOrderCallback(PayDialog dialog, String payType) {
		this.dialog = dialog;
		this.payType = payType;
	}

	@Override
	public void serverFinish(ServerResult result) {
		if (result.isContinue) {
			// Any type other than "2" goes to Alipay, so "1" and unexpected values both take that
			// branch.
			if (payType.equals("2")) { // 微信支付
				dialog.payWithWechat(result.bodyData);
			} else { // 支付宝支付
				dialog.payWithAlipay(result.bodyData);
			}
		}
	}
}
