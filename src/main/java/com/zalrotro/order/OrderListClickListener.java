package com.zalrotro.order;

import android.content.Intent;
import android.view.View;

import com.zalrotro.order.detail.OrderDitailActivity;

/**
 * 打开订单详情,order_id 作为 "id" 传递
 */
class OrderListClickListener implements View.OnClickListener {

	final OrderListAdapter adapter;
	final OrderBean order;

	OrderListClickListener(OrderListAdapter adapter, OrderBean order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, OrderDitailActivity.class);
		intent.putExtra("id", order.order_id);
		adapter.context.startActivity(intent);
	}
}
