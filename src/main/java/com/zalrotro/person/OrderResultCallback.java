/*
 * Handles the server reply to an order request. On success it stores the returned order_id on the
 * activity before opening the edit dialog, so the dialog can read it.
 */
package com.zalrotro.person;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class OrderResultCallback implements ServerFinishListener {

	final PersonActivity activity;

	OrderResultCallback(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void serverFinish(ServerResult result) {
		// A reply that does not continue leaves orderId unchanged and opens no dialog.
		if (result.isContinue) {
			activity.orderId = result.bodyData.optString("order_id");
			activity.showEditDialog();
		}
	}
}
