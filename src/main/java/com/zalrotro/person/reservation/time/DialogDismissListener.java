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
		// callback must be set before the dialog is shown.
		dialog.callback.fClick();
		
	}

}
