/*
 * Row tap handler that hands the tapped theme's slots and id to the PersonActivity that owns the
 * adapter.
 */
package com.zalrotro.person.reservation;

import android.view.View;

import com.zalrotro.person.PersonActivity;

class ReservationItemClickListener implements View.OnClickListener {
	final ReservationAdapter adapter; 
	final ReservertionBean bean;
	ReservationItemClickListener(final ReservationAdapter adapter,ReservertionBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	/**
	 * Throws ClassCastException if the adapter was built with any other context.
	 */
	@Override
	public void onClick(View paramView) {
		 ((PersonActivity)adapter.context).showTimeRecoversion(bean.theme_arrangements,bean.theme_id);
	}
		
}
