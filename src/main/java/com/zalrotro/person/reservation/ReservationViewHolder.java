/*
 * Caches one list row's two text views so that recycled rows skip findViewById.
 */
package com.zalrotro.person.reservation;

import android.widget.TextView;

class ReservationViewHolder {
	TextView titleView;
	TextView subTitleView;
	final ReservationAdapter adapter;
	ReservationViewHolder(final ReservationAdapter adapter){
		this.adapter = adapter;
	}
}
