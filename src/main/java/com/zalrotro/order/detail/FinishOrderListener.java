/*
 * Refreshes the order detail screen once the completion dialog reports that the order is finished,
 * by calling the activity's onResume so it fetches the detail again.
 */
package com.zalrotro.order.detail;

import com.zalrotro.yunxin.ui.chat.activity.CompleteOrderListener;

class FinishOrderListener implements CompleteOrderListener {
	final OrderDitailActivity activity;

	FinishOrderListener(OrderDitailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void finishOrder() {
		activity.onResume();
	}
}
