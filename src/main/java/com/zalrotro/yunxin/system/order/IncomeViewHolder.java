package com.zalrotro.yunxin.system.order;

import android.widget.TextView;

/**
 * Views of an income notice row, kept as the row's tag.
 */
class IncomeViewHolder {

	final OrderAdapter adapter;

	IncomeViewHolder(OrderAdapter adapter) {
		this.adapter = adapter;
	}

	TextView tvTime;
	TextView tvMessage;
}
