/*
 * Discount details attached to a theme; type is sent as discount_type in the theme check.
 */
package com.zalrotro.person.reservation;

import com.zalrotro.common.base.Basebean;

public class discount extends Basebean {

	public String price;
	public String title;
	public String color;
	public String type;
}
