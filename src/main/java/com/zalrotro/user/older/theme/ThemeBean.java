package com.zalrotro.user.older.theme;

import com.zalrotro.common.base.Basebean;

import java.util.List;

/**
 * A theme as the server sends it in themes/my_theme and themes/{id}, filled by fastjson. It is
 * passed to the edit screen as the Serializable extra "themebean".
 */
public class ThemeBean extends Basebean {
	public String id;
	public String title;
	public String description;
	public String themeContent;
	public String price;
	public String time;
	public String theme_other;
	public String theme_industry_id;
	/**
	 * new, denied, passed or off.
	 */
	public String theme_status;
	public String type;
	public String create_time;
	public String call_count;
	public String collect_count;
	public String score_count;
	public List<BookingType> booking_types;
	public discount discount;

	/**
	 * One entry of booking_types: the call length in minutes and its price.
	 */
	public static class BookingType extends Basebean {
		public String time;
		public String price;
	}
}
