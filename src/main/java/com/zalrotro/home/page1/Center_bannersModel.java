/*
 * Carries one banner entry as public String fields, including its id, image path, name and type.
 */
package com.zalrotro.home.page1;

import com.zalrotro.common.base.Basebean;

public class Center_bannersModel extends Basebean {
	public String banner_description;
	public String home_flag;
	public String id;
	public String image;
	public String master_number;
	public String name;
	public String type;
}
