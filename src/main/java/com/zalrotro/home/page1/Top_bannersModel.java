/*
 * Holds one top carousel entry, parsed from the "top_banners" array by
 * HomeFragment.loadTopBanners, with every field stored as a string, including the tag title, tag
 * color and url.
 */
package com.zalrotro.home.page1;

import com.zalrotro.common.base.Basebean;

public class Top_bannersModel extends Basebean {

    public String banner_description;
    public String id;
    public String image;
    public String tag_color;
    public String tag_title;
    public String title;
    public String type;
    public String url;

}
