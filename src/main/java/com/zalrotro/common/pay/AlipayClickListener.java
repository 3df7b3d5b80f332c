/*
 * Starts the owning PayActivity's Alipay payment request whenever the view it is attached to is
 * clicked.
 */
package com.zalrotro.common.pay;

import android.view.View;

class AlipayClickListener implements View.OnClickListener{
	final PayActivity activity;
	AlipayClickListener(PayActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.startAlipayPay();
	}
};
