// Stand-in for the NetEase IM UI kit's NimUserInfoCache: profiles read straight from the
// in-process IM store (no separate cache to fill). The stand-in has no friend lists or aliases.
package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class NimUserInfoCache {
    private static final NimUserInfoCache instance = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return instance;
    }

    /** Null for an account the IM store has never seen. */
    public NimUserInfo getUserInfo(String account) {
        return ImStore.userInfo(account);
    }

    /** The store is the remote side, so there is nothing more to fetch; the callback is told what it holds. */
    public void getUserInfoFromRemote(String account, RequestCallback<NimUserInfo> callback) {
        if (callback != null) {
            callback.onSuccess(getUserInfo(account));
        }
    }

    /** No friend aliases in the stand-in. */
    public String getAlias(String account) {
        return null;
    }

    /** No friends in the stand-in. */
    public List<NimUserInfo> getAllUsersOfMyFriend() {
        return new ArrayList<>();
    }

    public String getUserDisplayName(String account) {
        NimUserInfo info = getUserInfo(account);
        return info != null ? info.getName() : account;
    }
}
