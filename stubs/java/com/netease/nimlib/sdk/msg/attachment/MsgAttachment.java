// Stand-in for the NetEase IM SDK's MsgAttachment: a message's attachment, which can be written as
// text. The in-process store keeps attachments as objects, so it never asks for the text.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
