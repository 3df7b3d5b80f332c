package com.zalrotro.order.older;

import android.support.v4.widget.SwipeRefreshLayout;

class VisitOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final Order_visit_toolder_Activity activity;

	VisitOrderRefreshListener(Order_visit_toolder_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		activity.getOrderListRequest(false);
	}
}
