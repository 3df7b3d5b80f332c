// Stand-in for the NetEase IM SDK's AVChatType: the kind of call the app makes.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO
}
