/*
 * Shows a plain success or failure toast for a WeChat payment started from PayFragment, after
 * logging that the payment finished.
 */
package com.zalrotro.common.pay;

import android.util.Log;

import com.zalrotro.common.net.view.MessageToast;

class FragmentWechatCallback implements PayResultListener {
	final FragmentOrderCallback callback;

	FragmentWechatCallback(FragmentOrderCallback callback) {
		this.callback = callback;
	}

	@Override
	public void payResult(boolean b) {
		Log.d("lz", "微信支付完成");
		if (b) {
			new MessageToast().show("支付成功");
		} else {
			new MessageToast().show("支付失败");
		}
	}
};
