/*
 * Receives the result of a third-party authorization. On success it forwards the returned profile
 * fields, together with the activity's stored tokens, to bindPayAction. A null data map and any
 * error both show the bind_wexin_message toast. Cancelling shows no toast and starts no bind.
 */
package com.zalrotro.user.bankcard;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.zalrotro.R;
import com.zalrotro.common.net.view.MessageToast;

import java.util.Map;

 class BindWeChatAuthListener implements UMAuthListener {
    BindWeChatAuthListener(BindWeChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        if (data != null) {

            String nickname = data.get("nickname");
            String openid = data.get("openid");

            String unionId = data.get("unionid");
            String headimgurl = data.get("headimgurl"); //图片路径

            int bindType = 2;


            // Keys missing from data arrive as null from Map.get and are passed on unchanged.
            // accessToken and refreshToken come from the activity at callback time, not from the
            // map.
            activity.bindPayAction(openid, nickname, unionId, "", "", bindType, activity.accessToken,activity.refreshToken,headimgurl);

        } else {
            new MessageToast().show(R.string.bind_wexin_message);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        new MessageToast().show(R.string.bind_wexin_message);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        com.umeng.socialize.utils.h.d("onCancel info ");
    }

    final BindWeChatActivity activity;
}
