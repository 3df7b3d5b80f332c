/*
 * Serializable theme record for a senior. It holds display fields, a select flag for single-choice
 * lists, booking options, a discount and tags, plus a second group of fields for a theme entered
 * when applying.
 */
package com.zalrotro.person;

import com.zalrotro.person.reservation.discount;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 前辈的主题
 */
public class ThemesModel implements Serializable {
	public String id;
	public String title;
	public String description;
	public String price;
	public float score;
	public String score_count;
	public boolean select;
	/**
	 * Starts empty rather than null. It is null only if something assigns null.
	 */
	public ArrayList<BookingType> booking_types = new ArrayList<BookingType>();
	public discount discount;
	public List<ThemeTag> theme_tags;

	// 申请前辈时填写的主题
	public String industry;
	public String time;
	public String content;
	public String other;
	public String otherId;
	public String discount_type;

	/**
	 * 通话方式,time为分钟数
	 */
	public static class BookingType implements Serializable {
		public String time;
	}

	/**
	 * 主题标签
	 */
	public static class ThemeTag implements Serializable {
		public String tag;
		public String color;
	}
}
