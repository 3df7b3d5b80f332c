/*
 * Parses the user-info reply into ZalroTroUserInfoModel with fastjson. If the reply carries a
 * user_info, it stores it on the activity and makes the edit button clickable.
 */
package com.zalrotro.person;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.user.ZalroTroUserInfoModel;

class UserInfoCallback implements ServerFinishListener {

	final PersonActivity activity;

	UserInfoCallback(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void serverFinish(ServerResult result) {
		if (result.isContinue) {
			ZalroTroUserInfoModel model = JSON.parseObject(result.bodyData.toString(), ZalroTroUserInfoModel.class);
			// A failed reply, or one without user_info, leaves both the stored info and the button
			// unchanged.
			if (model != null && model.getUser_info() != null) {
				activity.userInfo = model.getUser_info();
				activity.editButton.setClickable(true);
			}
		}
	}
}
