/*
 * Runs when the confirm button is pressed: it checks that a time slot is chosen and that the theme
 * can be booked, then starts the server check.
 */
package com.zalrotro.person.reservation;

import android.text.TextUtils;
import android.view.View;

import com.zalrotro.common.net.view.MessageToast;

class ConfirmClickListener implements View.OnClickListener {

	final RevertionActivity activity;
	ConfirmClickListener(RevertionActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View paramView) {
		// selectedTime stays null until a slot is tapped, so this shows a toast asking the user to
		// pick a time.
		if (TextUtils.isEmpty(activity.selectedTime)) {
			new MessageToast().show("请选择时间");
			return;
		}
		// When booking is closed, the toast shows subTitle, which serves as the reason;
		// reservation.discount must not be null on the other branch.
		if (activity.reservation.can_booking) {
			activity.checkHaveActivies(activity.reservation.theme_id,activity.reservation.theme_price,activity.reservation.discount.type);
		}else{
			new MessageToast().show(activity.reservation.subTitle);
		}
		
	}

}
