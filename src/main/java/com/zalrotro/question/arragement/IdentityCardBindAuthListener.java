/*
 * Turns a platform profile result into a bind request on SetIdentityCardDialog. Nickname, openid,
 * unionid and head image URL come from the result map. The access and refresh tokens come from the
 * dialog fields that IdentityCardTokenAuthListener fills earlier, so that listener must finish
 * first. A null map or an error shows the share_result message; cancellation only makes the
 * library call and shows no message.
 */
package com.zalrotro.question.arragement;

import com.zalrotro.R;
import com.zalrotro.common.net.view.MessageToast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class IdentityCardBindAuthListener implements UMAuthListener {
    final SetIdentityCardDialog dialog;

    IdentityCardBindAuthListener(SetIdentityCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        if (map != null) {

            // Keys missing from the map come back as null and are passed to bindPayAction as null.
            String name = map.get("nickname");
            String openid = map.get("openid");
            String unionid = map.get("unionid");
            String headImgUrl = map.get("headimgurl");
            // Token and expiry are always sent empty. The tokens travel as the accessToken
            // and refreshToken arguments instead.
            String token = "";
            String expire = "";
            // The literal 2 is passed on to bindPayAction unchanged.
            dialog.bindPayAction(openid, name, unionid, token, expire,
                    2, dialog.accessToken, dialog.refreshToken, headImgUrl);
        } else {
            new MessageToast().show(R.string.share_result);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        new MessageToast().show(R.string.share_result);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        com.umeng.socialize.utils.h.d("onCancel info ");
    }
}
