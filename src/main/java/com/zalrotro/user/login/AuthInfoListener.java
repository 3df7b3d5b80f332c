/*
 * Receives the answer to the platform user-info request: a non-null data map goes with its
 * platform to the activity's registRequest, while a null map or an error shows the login-error
 * toast. A cancel shows no message.
 */
package com.zalrotro.user.login;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.h;
import com.zalrotro.R;
import com.zalrotro.common.net.view.MessageToast;

import java.util.Map;

class AuthInfoListener implements UMAuthListener {

    /**
     * Kept for the life of this listener so onComplete can hand the map to the activity's
     * registRequest.
     */
    final Login_regist_activity activity;

    AuthInfoListener(Login_regist_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action,
                           Map<String, String> data) {

        if (data != null) {
            h.d("jiao", "getting info data " + data.toString());
            activity.registRequest(platform, data);
        } else {
            new MessageToast().show(R.string.login_error);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        new MessageToast().show(R.string.login_error);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        h.d("onCancel info ");
    }
}
