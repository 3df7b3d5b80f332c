package com.zalrotro.order.detail;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch so nothing beneath the overlay receives it.
 */
class TouchConsumeListener implements View.OnTouchListener {
	final OrderDitailActivity activity;

	TouchConsumeListener(OrderDitailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
