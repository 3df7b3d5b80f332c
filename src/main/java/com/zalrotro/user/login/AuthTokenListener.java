/*
 * Handles the platform authorization step. On a non-null result it copies the access token, the
 * refresh token and a user id into fields of the login activity. It then asks shareApi for the
 * platform's user info and routes that second answer to the activity's shareAuthListener. A null
 * map shows the login-error toast, and errors and cancels do nothing.
 */
package com.zalrotro.user.login;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.h;
import com.zalrotro.R;
import com.zalrotro.common.net.view.MessageToast;

import java.util.Map;

class AuthTokenListener implements UMAuthListener {

    final Login_regist_activity activity;

    AuthTokenListener(Login_regist_activity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action,
                           Map<String, String> data) {

        if (data != null) {
            h.d("jiao", "getting data " + data.toString());
            activity.accessToken = data.get("access_token");
            activity.refreshToken = data.get("refresh_token");
            // Sina's map carries the id as uid; every other platform is read from openid.
            if (platform == SHARE_MEDIA.SINA) {
                activity.uid = data.get("uid");
            } else {
                activity.uid = data.get("openid");
            }
            activity.shareApi.getPlatformInfo(activity, platform, activity.shareAuthListener);
        } else {
            new MessageToast().show(R.string.login_error);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }
}
