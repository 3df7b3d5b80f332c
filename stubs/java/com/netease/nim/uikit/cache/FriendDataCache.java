// Stand-in for the NetEase IM UI kit's FriendDataCache. The stand-in has no friend lists.
package com.netease.nim.uikit.cache;

public class FriendDataCache {
    private static final FriendDataCache instance = new FriendDataCache();

    public static FriendDataCache getInstance() {
        return instance;
    }

    public int getMyFriendCounts() {
        return 0;
    }
}
