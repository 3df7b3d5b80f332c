// Stand-in for the NetEase IM SDK's SDKOptions: the fields the app sets before NIMClient.init.
// The in-process stand-in keeps no files and shows no notifications, so it reads none of them.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public String sdkStorageRootPath;
    public String databaseEncryptKey;
    public boolean preloadAttach;
    public UserInfoProvider userInfoProvider;
}
