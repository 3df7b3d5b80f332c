/*
 * Session customization that turns a chosen custom sticker into a StickerAttachment for sending,
 * and passes activity results straight to the base class.
 */
package com.zalrotro.yunxin.session;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.zalrotro.yunxin.session.extension.StickerAttachment;

final class SessionCustomizationImpl extends SessionCustomization {
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class, so no request code gets handling of its own here.
        super.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * 发送自定义表情消息
     */
    @Override
    public MsgAttachment createStickerAttachment(String category, String item) {
        return new StickerAttachment(category, item);
    }
}
