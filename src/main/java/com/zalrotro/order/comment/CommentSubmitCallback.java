package com.zalrotro.order.comment;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;

class CommentSubmitCallback implements ServerFinishListener {
	final CommenDetailActivity activity;

	CommentSubmitCallback(CommenDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void serverFinish(ServerResult result) {
		if (result.isContinue) {
			new MessageToast().show(result.bodyData.optString("msg"));
			activity.finish();
		}
	}
}
