package com.zalrotro.order.older;

/**
 * 订单选项卡上的红点数;tip_type 为 junior_booking 或 junior_executed
 */
public class RedCount {
	public String tip_type;
	public String tip_number;
}
