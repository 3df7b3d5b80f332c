/*
 * Clickable span that passes the message's "order_id" extension value to reuqestOrderDitail on the
 * hosting P2PMessageActivity; the holder's context must be that activity.
 */
package com.zalrotro.yunxin.session.viewholder;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zalrotro.yunxin.ui.chat.activity.P2PMessageActivity;

import java.util.Map;

class OrderRequestSpan extends ClickableSpan {
    final TextTipViewHolder owner;
    final Map params;
    OrderRequestSpan(TextTipViewHolder holder,Map m) {
        owner=holder;
        params=m;
    }
    @Override
    public void onClick(View widget) {
        ((P2PMessageActivity)owner.context).reuqestOrderDitail((String)params.get("order_id"));
    }
}
