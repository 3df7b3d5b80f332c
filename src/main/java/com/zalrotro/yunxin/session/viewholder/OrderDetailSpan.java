/*
 * Clickable span that opens OrderDitailActivity for the "order_id" value in the message's
 * extension map, with "is_scroll" set to true.
 */
package com.zalrotro.yunxin.session.viewholder;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalrotro.order.detail.OrderDitailActivity;

import java.util.Map;

class OrderDetailSpan extends ClickableSpan {
    final TextTipViewHolder owner;
    final Map params;
    OrderDetailSpan(TextTipViewHolder holder,Map m) {
        owner=holder;
        params=m;
    }
    @Override
    public void onClick(View widget) {
        Intent intent=new Intent(owner.context, OrderDitailActivity.class);
        // The value must be a String or absent; any other type makes the cast throw, and an absent
        // key puts a null id extra.
        intent.putExtra("id", (String) params.get("order_id"));
        intent.putExtra("is_scroll", true);
        owner.context.startActivity(intent);
    }
}
