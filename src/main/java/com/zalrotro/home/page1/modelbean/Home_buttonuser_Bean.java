/*
 * Data holder for one user row rendered by UserListAdapter: counts and prices are kept as strings,
 * discount decides whether the original price is shown struck through, and tags starts as an empty
 * list so size checks meet no null unless the field is reassigned.
 */
package com.zalrotro.home.page1.modelbean;

import com.zalrotro.common.base.Basebean;

import java.util.ArrayList;

public class Home_buttonuser_Bean extends Basebean {
    public String face ;
    public String name ;
    public String identity ;
    public String title ;
    public String collect_number ;
    public String call_number ;
    public String price_text ;
    public String original_price_text ;
    public String id ;
    public boolean discount ;
    public ArrayList<TagsUser>  tags =new ArrayList<>();

}
