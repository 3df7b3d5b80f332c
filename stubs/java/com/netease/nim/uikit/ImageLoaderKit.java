// Stand-in for the NetEase IM UI kit's ImageLoaderKit. The stand-in loads and caches no avatars
// and shows no notifications, so there is never a cached bitmap.
package com.netease.nim.uikit;

import android.graphics.Bitmap;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class ImageLoaderKit {
    public static Bitmap getNotificationBitmapFromCache(UserInfoProvider.UserInfo userInfo) {
        return null;
    }
}
