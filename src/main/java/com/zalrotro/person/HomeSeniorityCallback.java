package com.zalrotro.person;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.person.reservation.ReservertionBean;

import java.util.ArrayList;

class HomeSeniorityCallback implements ServerFinishListener {

	final PersonActivity activity;

	HomeSeniorityCallback(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void serverFinish(ServerResult result) {
		if (result.isContinue) {
			activity.reservations = (ArrayList<ReservertionBean>) JSON.parseArray(
					result.bodyData.optJSONArray("booking_arranges").toString(), ReservertionBean.class);
			activity.setTopview(result.bodyData);
			activity.setQiebei(result.bodyData);
			activity.getComment(result.bodyData);
		}
	}
}
