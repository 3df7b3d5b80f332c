package com.zalrotro.order.older;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.order.OrderBean;

import java.util.ArrayList;

class VisitOrderListCallback implements ServerFinishListener {

	final Order_visit_toolder_Activity activity;

	VisitOrderListCallback(Order_visit_toolder_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void serverFinish(ServerResult result) {
		if (result.isContinue) {
			ArrayList<OrderBean> orders = (ArrayList<OrderBean>) JSON.parseArray(result.bodyData.optJSONArray("orders").toString(), OrderBean.class);
			if (orders != null) {
				if (activity.page == 1)
					activity.adapter.clear();
				if (orders.size() == 0) {
					activity.page = -1;
				} else {
					activity.getPage(result.bodyData);
					activity.adapter.addAll(orders);
				}
			}
			activity.emptyView.setVisibility(activity.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
		}
		activity.resetRefresh();
	}
}
