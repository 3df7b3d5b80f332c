/*
 * Answers the SDK's and UI kit's questions about users. Profiles come from the user-info cache,
 * and a cache miss starts a remote fetch. The notifier's avatar and display name are derived from
 * those cached profiles and from team nicknames. Default and team icons are fixed drawable
 * resource ids. YunxinManager hands one instance to both NimUIKit.init and the SDK options.
 */
package com.zalrotro.yunxin;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.netease.nim.uikit.ImageLoaderKit;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zalrotro.common.base.BaseApplication;

class UserInfoProviderImpl implements UserInfoProvider {

    final YunxinManager manager;
    UserInfoProviderImpl(YunxinManager yunxinManager)
    {
        manager=yunxinManager;
    }
    @Override
    public UserInfo getUserInfo(String account) {
        NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(account);
        // On a miss a remote fetch is started with no callback, and null is returned at once
        // rather than waiting for it.
        if (userInfo == null) {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(account, null);
        }

        return userInfo;
    }

    @Override
    public int getDefaultIconResId() {
        return 2130837702;
    }

    @Override
    public Bitmap getTeamIcon(String teamId) {
        Drawable drawable = BaseApplication.instance.getResources().getDrawable(2130837762);
        // Returns null when the resource is not a bitmap drawable, for example a shape drawable.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        return null;
    }

    @Override
    public Bitmap getAvatarForMessageNotifier(String account) {
        // Goes through getUserInfo, so a missing profile also starts the remote fetch and gives
        // null here.
        UserInfo user = getUserInfo(account);
        return (user != null) ? ImageLoaderKit.getNotificationBitmapFromCache(user) : null;
    }

    @Override
    public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
        String nick = null;
        // P2P uses the account's alias. Team tries the team nickname first and falls back to the
        // alias when it is null or empty. Any other session type leaves nick null.
        if (sessionType == SessionTypeEnum.P2P) {
            nick = NimUserInfoCache.getInstance().getAlias(account);
        } else if (sessionType == SessionTypeEnum.Team) {
            nick = TeamDataCache.getInstance().getTeamNick(sessionId, account);
            if (TextUtils.isEmpty(nick)) {
                nick = NimUserInfoCache.getInstance().getAlias(account);
            }
        }
        // 没有别名时返回null，交给sdk处理
        if (!TextUtils.isEmpty(nick)) {
            return nick;
        }
        return null;
    }
}
