/*
 * Completes logout: once the server reply continues, it calls SessionManager's CleanData and
 * closes the settings activity; a reply that does not continue leaves both untouched.
 */
package com.zalrotro.user;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.user.session.SessionManager;

/**
 * 退出登录
 */
class SetLogoutCallback implements ServerFinishListener {
    final SetActivity activity;

    SetLogoutCallback(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult serverResult) {
        if (serverResult.isContinue) {
            SessionManager.getInstance().CleanData();
            activity.finish();
        }
    }
}
