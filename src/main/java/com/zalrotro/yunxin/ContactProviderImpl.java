/*
 * Supplies the UI kit's contact data by reading friends straight from the SDK's user-info and
 * friend caches. YunxinManager passes an instance to NimUIKit.init.
 */
package com.zalrotro.yunxin;

import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

class ContactProviderImpl implements ContactProvider {
    final YunxinManager manager;
    ContactProviderImpl(YunxinManager yunxinManager)
    {
        manager=yunxinManager;
    }
    @Override
    public List<UserInfoProvider.UserInfo> getUserInfoOfMyFriends() {
        List<NimUserInfo> nimUsers = NimUserInfoCache.getInstance().getAllUsersOfMyFriend();

        // The list is sized to the cache result. NimUserInfo objects are added as they are, since
        // addAll compiles only if they are UserInfo, so an empty cache yields an empty, non-null
        // list.
        List<UserInfoProvider.UserInfo> userInfos = new ArrayList<>(nimUsers.size());

        if (!nimUsers.isEmpty()) {
            userInfos.addAll(nimUsers);
        }

        return userInfos;
    }

    @Override
    public int getMyFriendsCount() {
        return FriendDataCache.getInstance().getMyFriendCounts();
    }

    @Override
    public String getUserDisplayName(String account) {
        return NimUserInfoCache.getInstance().getUserDisplayName(account);
    }
}
