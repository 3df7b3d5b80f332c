/*
 * Encodes a chat room message into a ProtocolBuffer by numeric tag and hands it to the chat room
 * manager as a request for the message's room. Tags 1 to 3 are always written. The remote
 * extension, the retry flag and the extension fields appear only when they are set, so the
 * receiving side must treat them as optional.
 */
package com.netease.nimlib.chatroom;

import android.text.TextUtils;

import com.netease.nimlib.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.chatroom.request.ChatRoomRequest;
import com.netease.nimlib.chatroom.request.ChatRoomRequest2;
import com.netease.nimlib.event.RequestCallback2;
import com.netease.nimlib.message.ExtensionCodec;
import com.netease.nimlib.message.MessageSenderBase;
import com.netease.nimlib.net.codec.pack.ProtocolBuffer;
import com.netease.nimlib.protocol.response.ResponseCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public final class ChatRoomMessageSender extends MessageSenderBase {
    public static void sendMessage(ChatRoomMessage message, boolean isRetry, RequestCallback2 callback) {
        ProtocolBuffer buffer = new ProtocolBuffer();
        buffer.write(1, message.getUuid());
        buffer.write(2, message.getMsgType().getValue());
        // Text and tip messages send their plain content; every other type sends what
        // buildContent(true) builds.
        String content = (message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.tip) ? message.getContent() : message.buildContent(true);
        // Tag 3 is written even when the content is null or empty, as an empty string, so the
        // content field is always present.
        if (!TextUtils.isEmpty(content)) {
            buffer.write(3, content);
        } else {
            buffer.write(3, "");
        }
        if (!TextUtils.isEmpty(message.remoteExt)) {
            buffer.write(4, message.remoteExt);
        }
        // A retry is sent as tag 5 with value 1; a first send leaves the tag out.
        if (isRetry) {
            buffer.write(5, 1);
        }
        ChatRoomMessageExtension extension = message.getChatRoomMessageExtension();
        if (extension != null) {
            // A negative role info time tag is left out, while zero is still sent.
            if (extension.getRoleInfoTimeTag() >= 0) {
                buffer.write(6, extension.getRoleInfoTimeTag());
            }
            if (!TextUtils.isEmpty(extension.getSenderNick())) {
                buffer.write(7, extension.getSenderNick());
            }
            if (!TextUtils.isEmpty(extension.getSenderAvatar())) {
                buffer.write(8, extension.getSenderAvatar());
            }
            if (extension.getSenderExtension() != null) {
                buffer.write(9, ExtensionCodec.encode(extension.getSenderExtension()));
            }
        }
        ChatRoomRequest request = new ChatRoomRequest(buffer);
        request.callback = callback;
        String roomId = message.getSessionId();
        ChatRoomManager roomManager = ChatRoomHolder.INSTANCE;
        // The room id comes from the message's session id. The caller's callback stays on the
        // inner request, and the wrapper gets the default response callback.
        ChatRoomRequest2 request2 = new ChatRoomRequest2(roomId, request, ResponseCallback.DEFAULT_CALLBACK);
        roomManager.send(request2, roomId);
    }
}
