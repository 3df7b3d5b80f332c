/*
 * Opens the booking-done dialog once the booking request finishes, but only when the result's
 * isContinue flag is set.
 */
package com.zalrotro.person.reservation;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class BookingResultCallback implements ServerFinishListener {

	final RevertionActivity activity;

	BookingResultCallback(RevertionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void serverFinish(ServerResult serverResult) {
		// A result without isContinue leaves the screen as it is, with no dialog.
		if (serverResult.isContinue) {
			activity.showEditDialog();
		}
	}

}
