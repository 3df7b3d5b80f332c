/*
 * Reports a WeChat result from PayDialog by showing a success or failure PayToast, then forwards
 * it to the dialog's PayCallback when one has been set; with a null callback, only the toast
 * remains.
 */
package com.zalrotro.common.pay;

import android.util.Log;

import com.zalrotro.common.net.view.PayToast;

class DialogWechatCallback implements PayResultListener {
	final PayDialog dialog;

	DialogWechatCallback(PayDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void payResult(boolean payResult) {
		Log.d("lz", "微信支付完成");
		if (payResult) {
			new PayToast().show(2131165488, true);
			if(dialog.payCallback != null){
				dialog.payCallback.paySuccess();
			}
		} else {
			new PayToast().show(2131165487, false);
			if(dialog.payCallback != null){
				dialog.payCallback.payFail();
			}
		}
	}
};
