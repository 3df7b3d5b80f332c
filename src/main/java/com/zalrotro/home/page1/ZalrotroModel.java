/*
 * Holds one person entry, shown by PersonListAdapter and opened by its id through
 * PersonClickListener. Every field is a string, so counts such as call_number and collect_number
 * are shown as received, and an empty or "0" call count is hidden.
 */
package com.zalrotro.home.page1;

import com.zalrotro.common.base.Basebean;

public class ZalrotroModel extends Basebean {


    public String call_number;
    public String collect_count;
    public String collect_number;
    public String collect_status;
    public String face;
    public String first_flag;
    public String first_theme;
    public String first_theme_price;
    public String first_theme_time;
    public String id;
    public String identity;
    public String name;
    public String publicity;
    public String score;
    public String score_count;
    public String small_tags;
    public String title;
    public String type;
}
