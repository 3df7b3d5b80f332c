/*
 * Opens the order detail screen when an order card is clicked. The card's order id goes in the
 * "id" extra, and the activity is started from the adapter's context.
 */
package com.zalrotro.yunxin.system.order;

import android.content.Intent;
import android.view.View;

import com.zalrotro.order.OrderBean;
import com.zalrotro.order.detail.OrderDitailActivity;

class OrderDetailClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    final OrderBean bean;

    OrderDetailClickListener(OrderAdapter adapter, OrderBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
    	Intent intent=new Intent(adapter.context, OrderDitailActivity.class);
    	intent.putExtra("id", bean.order_id);
    	adapter.context.startActivity(intent);
    }
}
