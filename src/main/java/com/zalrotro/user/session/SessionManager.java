/*
 * Clears the signed-in state. CleanData is static and needs no instance: it blanks the in-memory
 * session values and saved profile fields, empties the stored cookie, logs out through NIMClient's
 * AuthService and hides the home screen's unread badge. getInstance creates the single instance on
 * its first call.
 */
package com.zalrotro.user.session;

import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.zalrotro.common.account.AppInfo;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.home.HomActivity;

public class SessionManager {
    private static SessionManager instance;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public static void CleanData() {
        UserSession.getInstance().sessionToken = "";
        UserSession.getInstance().sessionId = "";
        UserSession.getInstance().sessionKey="";
        UserPrefs.setUserID("");
        UserPrefs.setFace("");
        UserPrefs.setUserName("");
        AppInfo.getInstance().setCooke("");
        NIMClient.getService(AuthService.class).logout();
        HomActivity.unreadBadge.setVisibility(View.INVISIBLE);
    }

}
