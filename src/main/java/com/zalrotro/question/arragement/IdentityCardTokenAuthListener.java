/*
 * First step of the dialog's platform login. On a completed authorization it stores the access and
 * refresh tokens on the dialog, then requests the user profile, passing dialog.authListener to
 * receive that result. A null data map shows the share_result message. Errors and cancellation are
 * ignored, so the flow simply stops.
 */
package com.zalrotro.question.arragement;

import com.zalrotro.R;
import com.zalrotro.common.net.view.MessageToast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class IdentityCardTokenAuthListener implements UMAuthListener {
    final SetIdentityCardDialog dialog;

    IdentityCardTokenAuthListener(SetIdentityCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        if (data != null) {
            // Set before the profile request, because the bind step passes dialog.accessToken and
            // dialog.refreshToken on.
            dialog.accessToken = data.get("access_token");
            dialog.refreshToken = data.get("refresh_token");
            // The profile request reuses the platform that was just authorized.
            dialog.shareApi.getPlatformInfo(dialog.getActivity(), platform, dialog.authListener);
        } else {
            new MessageToast().show(R.string.share_result);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }
}
