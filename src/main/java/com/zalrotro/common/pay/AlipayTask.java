/*
 * Runs the blocking Alipay SDK pay call on a worker thread and passes its raw result string to
 * PayManager's handler as message 0, where ResultHandler parses the status.
 */
package com.zalrotro.common.pay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayTask implements Runnable {
	final Activity activity;
	final PayManager manager;
	final String orderString;

	public AlipayTask(PayManager manager, Activity activity, String orderString) {
		this.manager = manager;
		this.activity = activity;
		this.orderString = orderString;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(activity);
		// 调用支付结果
		String result = alipay.pay(orderString,true);
		// Going through the handler moves delivery onto the handler's looper, so listeners are not
		// called on this worker thread.
		Message message = new Message();
		message.what = 0;
		message.obj = result;
		manager.handler.sendMessage(message);
	}
};
