package com.zalrotro.order;

import com.zalrotro.common.base.Basebean;

/**
 * 订单的优惠;type 1、2 时显示优惠标签和优惠价
 */
public class discount extends Basebean {

	public String price;
	public String title;
	public String color;
	public String type;
}
