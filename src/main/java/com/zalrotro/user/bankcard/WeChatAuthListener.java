/*
 * Receives the WeChat OAuth result for BindWeChatActivity. On success it writes the access and
 * refresh tokens into the activity, then requests the platform profile with the activity's
 * wechatInfoListener. A null data map shows a failure toast instead. Errors and cancellations are
 * ignored.
 */
package com.zalrotro.user.bankcard;

import com.zalrotro.R;
import com.zalrotro.common.net.view.MessageToast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class WeChatAuthListener implements UMAuthListener {

    final BindWeChatActivity activity;

    WeChatAuthListener(BindWeChatActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        if (data != null) {
            activity.accessToken = data.get("access_token");
            activity.refreshToken = data.get("refresh_token");
            activity.shareApi.getPlatformInfo(activity, platform, activity.wechatInfoListener);
        } else {
            new MessageToast().show(R.string.hint_wechat_oauth_failed);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }
}
