/*
 * Handles avatar taps in the chat screen by opening one of two profile screens, picked by a flag
 * in the sender's cached user info; long presses on an avatar take no action.
 */
package com.zalrotro.yunxin.session;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zalrotro.person.PersonActivity;
import com.zalrotro.user.JuniorIntroductionActivity;

import java.util.ArrayList;
import java.util.Map;

final class SessionEventListenerImpl implements SessionEventListener {
    @Override
    public void onAvatarClicked(Context context, IMMessage message) {
       ArrayList<String> list=new ArrayList<>();
        list.add(message.getFromAccount());

        // A "from_type" of true in the sender's extension map opens PersonActivity; otherwise (no
        // cached user info, no map or no flag) JuniorIntroductionActivity opens. Both get the
        // sender account as "id".
        NimUserInfo userInfo =(NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(message.getFromAccount());
        Map<String, Object> extension = userInfo == null ? null : userInfo.getExtensionMap();
        // Boolean.TRUE.equals counts a missing key, a false value and any non-Boolean value, such
        // as the string "true", as not set.
        if (extension != null && Boolean.TRUE.equals(extension.get("from_type"))){
            Intent intent = new Intent(context, PersonActivity.class);
            intent.putExtra("id", message.getFromAccount());
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context, JuniorIntroductionActivity.class);
            intent.putExtra("id", message.getFromAccount());
            context.startActivity(intent);
        }

    }

    @Override
    public void onAvatarLongClicked(Context context, IMMessage message) {
        // 一般用于群组@功能，或者弹出菜单，撤回消息，锁定消息
    }
}
