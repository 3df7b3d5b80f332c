/*
 * Serializable data for one bookable theme, passed between screens in extras and arguments.
 */
package com.zalrotro.person.reservation;

import com.zalrotro.common.base.Basebean;
import com.zalrotro.person.reservation.time.ReservertionTimeBean;

import java.util.ArrayList;

public class ReservertionBean extends Basebean{
	public String title;
	public String subTitle;
	public String theme_price;
	public String theme_time;
	/**
	 * When false, confirming shows subTitle instead of starting a booking.
	 */
	public boolean can_booking;
	public String theme_id;
	public String booking_order_id;
	/**
	 * Time slots listed on the booking screen; may be null.
	 */
	public ArrayList<ReservertionTimeBean> theme_arrangements;
	public discount discount;
	

}
