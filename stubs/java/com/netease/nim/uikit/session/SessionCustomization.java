// Stand-in for the NetEase IM UI kit's SessionCustomization: what the app sets for its chat
// screen. Serializable, so it can travel in an Intent.
package com.netease.nim.uikit.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {

    public static abstract class OptionsButton implements Serializable {
        public abstract void onClick(Context context, View view, String sessionId);
    }

    public ArrayList<BaseAction> actions;
    public boolean withSticker;
    public ArrayList<OptionsButton> buttons;

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }
}
