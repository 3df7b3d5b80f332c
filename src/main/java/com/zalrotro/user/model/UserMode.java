/*
 * Plain user record that fastjson fills from a server userInfo object, matching each public field
 * to the JSON key of the same name.
 */
package com.zalrotro.user.model;

import com.zalrotro.common.base.Basebean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserMode extends Basebean implements Serializable {

	public String profile_image_url;
	public String user_id;// 用户编号
	public String name;
	public String emaiString;
	public String easemob_name;// 环信用户名
	public String face;
	public String type;
	public String nickname;
	public String sex;
	public String identity;
	public String career;
	public String has_card;
	public String city;// 城市名称
	public String country;// 所在国家
	
	public String random_string;

	/**
	 * Starts empty rather than null.
	 */
	public ArrayList<String> imgidArrayList = new ArrayList<String>();

}
