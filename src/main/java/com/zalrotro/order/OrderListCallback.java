package com.zalrotro.order;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.order.older.RedCount;

import java.util.ArrayList;

class OrderListCallback implements ServerFinishListener {

	final OrderListFragment fragment;

	OrderListCallback(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void serverFinish(ServerResult result) {
		if (result.isContinue) {
			if (result.bodyData.has("tips")) {
				ArrayList<RedCount> tips = (ArrayList<RedCount>) JSON.parseArray(result.bodyData.optJSONArray("tips").toString(), RedCount.class);
				if (tips != null && tips.size() > 0 && fragment.orderActivity != null) {
					fragment.orderActivity.updateTitleText(tips);
				}
			}
			ArrayList<OrderBean> orders = (ArrayList<OrderBean>) JSON.parseArray(result.bodyData.optJSONArray("orders").toString(), OrderBean.class);
			if (orders != null) {
				if (fragment.page == 1)
					fragment.adapter.clear();
				if (orders.size() == 0) {
					fragment.page = -1;
				} else {
					fragment.getPage(result.bodyData);
					fragment.adapter.addAll(orders);
				}
			}
			fragment.emptyView.setVisibility(fragment.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
		}
		fragment.resetRefresh();
	}
}
