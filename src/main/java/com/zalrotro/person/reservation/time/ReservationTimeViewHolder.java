/*
 * Caches one slot row's label and icon for reuse.
 */
package com.zalrotro.person.reservation.time;

import android.widget.ImageView;
import android.widget.TextView;

class ReservationTimeViewHolder{
	TextView titleView;
	ImageView iconView;
	final ReservationTimeAdapter adapter;
	ReservationTimeViewHolder(final ReservationTimeAdapter adapter){
		this.adapter = adapter;
	}

}
