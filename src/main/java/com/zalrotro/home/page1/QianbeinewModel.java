/*
 * Carries one home feed entry as public fields, with its counts and flags kept as strings. The two
 * lists start empty, so an instance whose lists are never assigned gives empty lists rather than
 * null.
 */
package com.zalrotro.home.page1;

import com.zalrotro.common.base.Basebean;
import com.zalrotro.home.page1.modelbean.Home_center_Bean;

import java.util.ArrayList;

public class QianbeinewModel extends Basebean {

    public String banner_description;
    public String call_number;
    public String collect_number;
    public String face;
    public String first_flag;
    public String home_flag;
    public String id;
    public String identity;
    public String image;
    public String master_number;
    public String more_flag;
    public String name;
    public String title;
    public String type;
    public ArrayList<String> master_faces = new ArrayList<String>();
    public ArrayList<Home_center_Bean> center_banners = new ArrayList<Home_center_Bean>();
}
