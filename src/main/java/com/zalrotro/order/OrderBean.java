package com.zalrotro.order;

import com.zalrotro.common.base.Basebean;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONArray;

/**
 * Order row as delivered by the server; the fields keep the server's names.
 */
public class OrderBean extends Basebean {
    public String can_apply_refund;
    public String time;
    public String face;
    public String price;
    public String theme_title;
    public String order_id;
    public String tip;
    public String type;
    public String easemob_name;
    public String name;   //用户姓名
    public String total_contact_time;
    public String income;  //收入
    public String yunxinID;
    /**
     * net.sf.json, not the org.json used elsewhere in these files.
     */
    public JSONArray jsonArray;
    public boolean disCountHave;
    public discount discount;
    public String commission;

    public boolean can_reply_comment;
    public String text;
    public String order_other;

    public String comment_id;
    public String comment_face;
    public String comment_name;
    public String comment_score;
    public String order_time;
    public String order_create_time;

    public String comment_content;
    public String comment_reply;
    public String comment_time;

    public String master_name;
    public String user_id;
    public long timeShow;
    public String is_booking_master;

    public String order_price; //预约价格

    public String order_type;
    public String identity;

    public String commission_text;

    /**
     * Maps a status code to its display text. Static, so it is shared by all instances and stays
     * empty until an OrderBean is constructed. Each construction rewrites the same ten entries.
     */
    public static Map<String,String> stautsMap = new HashMap<>();

    /**
     new => 等待确认
         passed => 待支付
         denied => 已拒绝
         paid => 进行中
         executed => 待评价
         finished => 已完成
         seniority_untreated_cancelled => 逾期未处理
         user_unpaid_cancelled => 逾期未支付
         refunding => 退款审核中
         refunded => 退款成功
     */
    public OrderBean() {
        stautsMap.put("new","等待确认");
        stautsMap.put("passed", "待支付");
        stautsMap.put("denied","已拒绝");
        stautsMap.put("paid","进行中");
        stautsMap.put("executed","待评价");
        stautsMap.put("finished","已完成");
        stautsMap.put("seniority_untreated_cancelled","逾期未处理");
        stautsMap.put("user_unpaid_cancelled","逾期未支付");
        stautsMap.put("refunding","退款审核中");
        stautsMap.put("refunded","退款成功");
    }

    /**
     * Server status codes. news stands for "new", which is a Java keyword, and code holds the server's text.
     * There is no constant for "passed", though the map lists it.
     */
    public enum Status{
        news("new"),
        denied("denied"),
        paid("paid"),
        executed("executed"),
        finished("finished"),
        seniority_untreated_cancelled("seniority_untreated_cancelled"),
        user_unpaid_cancelled("user_unpaid_cancelled"),
        refunding("refunding"),
        refunded("refunded");

        public final String code;

        Status(String code) {
            this.code = code;
        }
    };

}
