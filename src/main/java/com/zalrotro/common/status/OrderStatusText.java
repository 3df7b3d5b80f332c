/*
 * Maps order status codes to Chinese display labels, filled once when the class loads. Codes not
 * listed yield null from get, and any caller can change the public map.
 */
package com.zalrotro.common.status;

import java.util.HashMap;
import java.util.Map;

public class OrderStatusText {
    public static Map<String, String> statusText = new HashMap<String, String>();

    static {
        statusText.put("new", "等待确认");
        statusText.put("passed", "待支付");
        statusText.put("denied", "已拒绝");
        statusText.put("paid", "进行中");
        statusText.put("executed", "待评价");
        statusText.put("finished", "已完成");
        statusText.put("seniority_untreated_cancelled", "逾期未处理");
        statusText.put("user_unpaid_cancelled", "逾期未支付");
        statusText.put("refunding", "退款审核中");
        statusText.put("refunded", "退款成功");
    }
}
