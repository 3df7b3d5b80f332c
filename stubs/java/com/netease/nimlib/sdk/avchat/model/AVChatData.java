// Stand-in for the NetEase IM SDK's AVChatData: an incoming call. The stand-in has no RTC service,
// so no call ever comes in and nothing makes one of these.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public interface AVChatData {
    String getAccount();

    AVChatType getChatType();

    String getExtra();
}
