package com.zalrotro.person.reservation.time;

import android.view.View;

class DialogDismissListener implements View.OnClickListener{
	final ReservationDialog dialog;
	DialogDismissListener(ReservationDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View paramView) {
		dialog.dismiss();
		// callback is set before the dialog is shown, or is the activity after a recreation.
		dialog.callback.fClick();
		
	}

}
