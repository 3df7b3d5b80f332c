/*
 * After the server accepts a code request, it shows the server's message, makes the send-code text
 * unclickable and posts message 22 with arg1 60 to the activity's handler after one second. Code
 * 22 is the case FindPasswdCountdownHandler counts down.
 */
package com.zalrotro.user;

import android.os.Message;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;

class FindPasswdSendCodeCallback implements ServerFinishListener {
	final FindPasswdActivity activity;

	FindPasswdSendCodeCallback(FindPasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void serverFinish(ServerResult serverResult) {
		if (serverResult.isContinue) {
			new MessageToast().show(serverResult.bodyData.optString("msg"));
			Message msg = new Message();
			msg.arg1 = 60;
			msg.what = 22;
			this.activity.handler.sendMessageDelayed(msg, 1000);
			this.activity.sendCodeText.setClickable(false);
		}
	}
}
