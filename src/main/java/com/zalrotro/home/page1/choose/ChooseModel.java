/*
 * Data holder whose public fields fastjson fills, by matching field names, from one entry of the
 * "banners" array. ChooseAdapter reads name, image, type, banner_description and master_number,
 * and the click listener reads id.
 */
package com.zalrotro.home.page1.choose;

import com.zalrotro.common.base.Basebean;

public class ChooseModel extends Basebean {
    public String id;
    public String name;
    public String status;
    public String image;
    public String type;
    public String banner_description;
    public String msg;
    public String tag;
    public String home_flag;
    public int select;
    public String theme_tags;
    public String title;
    public String Home_bottom_tags;
    public String home_top_tags;
    public String hot_tags;
    public String master_number;
    public String is_update;
}
