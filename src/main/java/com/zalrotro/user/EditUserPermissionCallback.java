/*
 * Copies three permission flags from the reply into the shared UserSession singleton and then sets
 * the title bar's right button. optBoolean gives false for any flag the reply lacks.
 */
package com.zalrotro.user;

import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

// 根据返回的权限更新标题栏右侧按钮
class EditUserPermissionCallback implements ServerFinishListener {
    final EditUserrActivity activity;

    EditUserPermissionCallback(EditUserrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult serverResult) {
        if (serverResult.isContinue) {
            UserSession userSession = UserSession.getInstance();
            userSession.canApplyMaster = serverResult.bodyData.optBoolean("can_apply_master");
            userSession.canUpdateInfo = serverResult.bodyData.optBoolean("can_update_info");
            userSession.applyInfo = serverResult.bodyData.optBoolean("apply_info");
            // The button is disabled with the review-pending label only when identity is "1" and
            // canUpdateInfo is false; every other combination gets the enabled edit label.
            if ("1".equals(userSession.identity) && !userSession.canUpdateInfo){
                activity.titleFragment.setrightTitle("审核中");
                activity.titleFragment.setRightTitleEnable(false);
            }else {
                activity.titleFragment.setrightTitle("编辑资料");
                activity.titleFragment.setRightTitleEnable(true);
            }
        }
    }
}
