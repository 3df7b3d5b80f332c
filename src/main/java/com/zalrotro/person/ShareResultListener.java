/*
 * Receives share outcomes for the person screen. Only a successful share to WeChat Moments shows a
 * toast. Other platforms, errors and cancellations get no feedback.
 */
package com.zalrotro.person;

import com.zalrotro.R;
import com.zalrotro.common.net.view.MessageToast;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {

	final PersonActivity activity;

	ShareResultListener(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(SHARE_MEDIA platform) {
		// Any other platform's success is ignored.
		if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
			new MessageToast().show(R.string.share_circle_success);
		}
	}

	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {

	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {

	}
}
