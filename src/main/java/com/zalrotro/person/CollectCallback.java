package com.zalrotro.person;

import com.zalrotro.R;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class CollectCallback implements ServerFinishListener {

	final PersonActivity activity;

	CollectCallback(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void serverFinish(ServerResult result) {
		if (result.isContinue) {
			activity.collectStatus = "true";
			activity.titleFragment.setRightImage2(R.drawable.home_top_collect);
		}
	}
}
