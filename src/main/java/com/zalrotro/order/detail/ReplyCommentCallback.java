package com.zalrotro.order.detail;

import android.view.View;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;

class ReplyCommentCallback implements ServerFinishListener {
	final OrderDitailActivity activity;
	final String content;

	ReplyCommentCallback(OrderDitailActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void serverFinish(ServerResult result) {
		if (result.isContinue) {
			new MessageToast().show(result.bodyData.optString("msg"));
			if (activity.orderBean != null) {
				activity.orderBean.can_reply_comment = false;
				activity.orderBean.comment_reply = content;
			}
			activity.commentReplyText.setText(content);
			activity.commentReplyText.setVisibility(View.VISIBLE);
			activity.replyEditText.setVisibility(View.GONE);
			activity.replyButton.setVisibility(View.GONE);
		}
	}
}
