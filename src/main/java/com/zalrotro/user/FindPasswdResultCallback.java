/*
 * Handles the final reply of the find-password flow. A network exception shows the net-error
 * string, while a continuing reply whose flag is not "0" shows the server message and closes the
 * page.
 */
package com.zalrotro.user;

import com.zalrotro.R;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;

class FindPasswdResultCallback implements ServerFinishListener {
	final FindPasswdActivity activity;

	FindPasswdResultCallback(FindPasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void serverFinish(ServerResult serverResult) {
		if (serverResult.exception != null) {
			new MessageToast().show(this.activity.context.getString(R.string.tips_neterror));
		} else if (serverResult.isContinue && !serverResult.bodyData.optString("flag").equals("0")) {
			new MessageToast().show(serverResult.bodyData.optString("msg"));
			this.activity.finish();
		}
	}
}
