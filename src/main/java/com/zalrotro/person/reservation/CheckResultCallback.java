/*
 * Handles the reply to the theme check request: the server either asks the user to confirm first,
 * or the order is placed at once.
 */
package com.zalrotro.person.reservation;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class CheckResultCallback implements ServerFinishListener {

	final RevertionActivity activity;

	CheckResultCallback(RevertionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void serverFinish(ServerResult serverResult) {
		if (serverResult.isContinue) {
			// A missing need_confirm key reads as false, so the order goes ahead; msg, if missing,
			// shows as an empty string.
			if (serverResult.bodyData.optBoolean("need_confirm")) {
				activity.showCheckDialog(serverResult.bodyData
						.optString("msg"));
			} else {

				// Sends the chosen slot id and the current remark text.
				activity.setOrder(activity.reservation.theme_id,
						activity.selectedTime,activity.remarkEdit.getText().toString());
			}

		}
	}

}
