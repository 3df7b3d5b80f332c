package com.zalrotro.order.refund;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;

class RefundSubmitCallback implements ServerFinishListener {
	final RefundActivity activity;

	RefundSubmitCallback(RefundActivity activity) {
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
