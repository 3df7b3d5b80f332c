package com.zalrotro.yunxin.system.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of an order card row, kept as the row's tag.
 */
class OrderViewHolder {
	TextView tvTime;
	ImageView ivLogo;
	TextView tvName;
	TextView tvOrderId;
	TextView tvTheme;
	TextView tvPrice;
	TextView tvOrderTime;
	TextView tvStatus;
	ImageView ivStatus;
	View discountView;
	TextView tvDiscount;
	TextView tvDiscountPrice;

	/**
	 * The order this row shows now, so a recycled row is tied to its current order.
	 */
	String orderType;
	String orderId;

	void setStatus(String orderType, String orderId) {
		this.orderType = orderType;
		this.orderId = orderId;
	}
}
