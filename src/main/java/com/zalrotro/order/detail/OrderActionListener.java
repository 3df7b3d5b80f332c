package com.zalrotro.order.detail;

/**
 * 订单详情菜单(RefundDialog)的点击回调
 */
public interface OrderActionListener {
	void shareClick(int id);
}
