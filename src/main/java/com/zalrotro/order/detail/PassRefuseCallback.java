/*
 * When a pass or deny request succeeds, hides the action row and sets the status text. An empty
 * reason is read as a pass and any other reason as a refusal.
 */
package com.zalrotro.order.detail;

import android.view.View;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class PassRefuseCallback implements ServerFinishListener {
	final OrderDitailActivity activity;
	final String reason;

	PassRefuseCallback(OrderDitailActivity activity, String reason) {
		this.activity = activity;
		this.reason = reason;
	}

	@Override
	public void serverFinish(ServerResult result) {
		if (result.isContinue) {
			activity.actionLayout.setVisibility(View.GONE);
			if (reason.equals("")) {
				activity.statusText.setText("状态：待支付");
			} else {
				activity.statusText.setText("状态:已拒绝");
			}
		}
	}
}
