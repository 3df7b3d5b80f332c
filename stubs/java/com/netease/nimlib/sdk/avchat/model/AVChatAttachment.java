// Stand-in for the NetEase IM SDK's AVChatAttachment: the record of a call, shown as a message row.
// No call connects in the stand-in, so the store holds no such record.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public interface AVChatAttachment extends MsgAttachment {
    AVChatType getType();

    AVChatRecordState getState();

    /** Seconds. */
    int getDuration();
}
