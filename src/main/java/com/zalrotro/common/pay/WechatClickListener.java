/*
 * Starts the owning PayActivity's WeChat payment request whenever the view it is attached to is
 * clicked.
 */
package com.zalrotro.common.pay;

import android.view.View;

class WechatClickListener implements View.OnClickListener {
	final PayActivity activity;

	WechatClickListener(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startWechatPay();
	}
};
