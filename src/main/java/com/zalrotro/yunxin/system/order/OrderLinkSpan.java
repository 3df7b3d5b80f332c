/*
 * A clickable span that opens the order detail screen with the bound order's id as the "id" extra.
 * The adapter places it over the last four characters of income notices.
 */
package com.zalrotro.yunxin.system.order;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalrotro.order.OrderBean;
import com.zalrotro.order.detail.OrderDitailActivity;

class OrderLinkSpan extends ClickableSpan {

    final OrderAdapter adapter;
    final OrderBean bean;

    OrderLinkSpan(OrderAdapter adapter, OrderBean bean) {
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
