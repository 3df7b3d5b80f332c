// Stand-in for the NetEase IM SDK's NimUserInfo: an IM account's profile on the (in-process) IM
// server, with the extension fields the app's backend gave it.
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.Map;

public interface NimUserInfo extends UserInfoProvider.UserInfo {
    Map<String, Object> getExtensionMap();
}
