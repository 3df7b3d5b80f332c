/*
 * Reports an Alipay result from PayDialog by showing a success or failure PayToast, then calls the
 * dialog's PayCallback if one was set; a null callback leaves only the toast.
 */
package com.zalrotro.common.pay;

import android.util.Log;

import com.zalrotro.common.net.view.PayToast;

class DialogAlipayCallback implements PayResultListener {
	final PayDialog dialog;
	DialogAlipayCallback(PayDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void payResult(boolean b) {
		Log.d("lz", "支付宝支付完成");
		if (b) {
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
