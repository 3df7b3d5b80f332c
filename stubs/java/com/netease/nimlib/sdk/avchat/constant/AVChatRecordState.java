// Stand-in for the NetEase IM SDK's call record states that the app's call row tells apart.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatRecordState {
    Success,
    Missed,
    Rejected
}
