/*
 * Screen with two buttons that each ask the server to prepare payment for one fixed order: Alipay
 * with payment type "1" and WeChat with "2". The reply goes to the matching order callback, which
 * posts it to this activity's PayHandler. The handler then passes it to PayManager to launch the
 * payment app.
 */
package com.zalrotro.common.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressDialog;

public class PayActivity extends BaseActivity {
	
	/**
	 * Message 0 carries an Alipay order string and message 1 a WeChat order object, matching what
	 * PayHandler casts them to.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new PayHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(2131559359).setOnClickListener(new AlipayClickListener(this));
		findViewById(2131559360).setOnClickListener(new WechatClickListener(this));
	}

	final void startAlipayPay(){
		NetRequest alipayRequest = new NetRequest("http://203.0.113.1/transaction_app/bookings/pay", "order_id",
				"763382434444", "payment_type", "1");
		alipayRequest.finishListener = new AlipayOrderCallback(this);
		new ProgressDialog(context).startControl(alipayRequest);
	}
	
	final void startWechatPay(){
		NetRequest wechatRequest = new NetRequest("http://203.0.113.1/transaction_app/bookings/pay", "order_id",
				"763382434444", "payment_type", "2");
		wechatRequest.finishListener = new WechatOrderCallback(this);
		new ProgressDialog(context).startControl(wechatRequest);	
	}
}
