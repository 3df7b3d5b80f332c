/*
 * Discount details carried by a ThemeBean; ThemeAdapter reads type 0 together with can_free, type
 * 1 and type 2, and shows price only for type 2.
 */
package com.zalrotro.user.older.theme;

import com.zalrotro.common.base.Basebean;

//类说明：主题打折
//        用于保存主题的打折价格，促销，优惠说明等信息
public class discount extends Basebean  {
	private static final long serialVersionUID = -5231342676575328584L;
	public String type;
	public String title;
	public String description;
	public String color;
	public String price;
	public String deadline_time;
	public String start_time;
	public String rule;
	public boolean can_free;
}
