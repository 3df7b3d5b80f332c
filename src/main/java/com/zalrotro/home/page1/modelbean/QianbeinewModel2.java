/*
 * Groups a head_title and type with five lists of section items: top_banners, functions, news,
 * users and center_banners. Each list is created empty, so callers can iterate any section without
 * a null check unless the field is reassigned; users suits Home_userView.loadData and news suits
 * Webview_scroll.loadData.
 */
package com.zalrotro.home.page1.modelbean;

import com.zalrotro.common.base.Basebean;
import com.zalrotro.home.page1.Top_bannersModel;

import java.util.ArrayList;

public class QianbeinewModel2  extends Basebean{
    public String  head_title ;
    public String  type ;
    public ArrayList <Top_bannersModel> top_banners =new ArrayList<Top_bannersModel>();
    public ArrayList <Home_buttonfunctions_Bean> functions=new ArrayList<Home_buttonfunctions_Bean>();
    public ArrayList <Home_buttonnews_Bean> news=new ArrayList<Home_buttonnews_Bean>();
    public ArrayList <Home_buttonuser_Bean> users=new ArrayList<Home_buttonuser_Bean>();
    public ArrayList <Home_center_Bean> center_banners=new ArrayList<Home_center_Bean>();

}
