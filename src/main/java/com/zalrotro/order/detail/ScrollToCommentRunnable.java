package com.zalrotro.order.detail;

/**
 * 滚动到评价
 */
class ScrollToCommentRunnable implements Runnable {
	final OrderDitailActivity activity;

	ScrollToCommentRunnable(OrderDitailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.smoothScrollTo(0, activity.commentLayout.getTop());
	}
}
