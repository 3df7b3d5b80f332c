/*
 * Data bean holding a group's id, title and subtitle strings.
 */
package com.zalrotro.group;

import com.zalrotro.common.base.Basebean;

public class GroupModel extends Basebean {

	public String id;
	public String title;
	public String subtitle;
	
}
