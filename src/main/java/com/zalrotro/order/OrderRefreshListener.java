package com.zalrotro.order;

import android.support.v4.widget.SwipeRefreshLayout;

class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final OrderListFragment fragment;

	OrderRefreshListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		// 第1页会替换列表
		fragment.page = 1;
		fragment.getOrderListRequest(fragment.type, false);
	}
}
