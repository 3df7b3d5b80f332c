package com.zalrotro.person;

import com.zalrotro.R;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class CancelCollectCallback implements ServerFinishListener {

	final PersonActivity activity;

	CancelCollectCallback(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void serverFinish(ServerResult result) {
		if (result.isContinue) {
			activity.collectStatus = "false";
			activity.titleFragment.setRightImage2(R.drawable.person_details_collect_no);
		}
	}
}
