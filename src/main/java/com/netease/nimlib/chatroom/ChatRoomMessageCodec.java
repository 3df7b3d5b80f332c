/*
 * Turns chat room messages into send requests and back. buildRequest and prepareMessages hand
 * messages to the inherited encode and encodeAll together with a ChatRoomMessageCodecCallback, so
 * decoded messages and transfer progress go to ChatRoomMessageStore. parseMessage reads a
 * ProtocolBuffer by numeric tag into a new ChatRoomMessage, can first drop a uuid already recorded
 * for the room's session, and then fills in the fields that the wire does not carry.
 */
package com.netease.nimlib.chatroom;

import android.text.TextUtils;

import com.netease.nimlib.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.event.RequestCallback2;
import com.netease.nimlib.message.ChatMessage;
import com.netease.nimlib.message.ExtensionCodec;
import com.netease.nimlib.message.MessageCodec;
import com.netease.nimlib.net.codec.pack.ProtocolBuffer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.task.send.result.SendResult;

import java.util.ArrayList;

/**
 * 聊天室消息编解码类
 */

public final class ChatRoomMessageCodec extends MessageCodec {
    /**
     * 构建发送消息请求
     *
     * @param message  待发送的消息
     * @param callback 完成回调
     * @return {@link SendResult}
     */
    public static SendResult buildRequest(ChatMessage message, boolean isResend, RequestCallback2 callback) {
        return encode(message, isResend, callback, new ChatRoomMessageCodecCallback());
    }

    /**
     * 解析成聊天室消息实例
     *
     * @param buffer 协议buffer
     * @return 消息实例，重复消息时为null
     */
    public static ChatMessage parseMessage(ProtocolBuffer buffer, boolean dupCheck) {
        // With dupCheck, the room id (tag 22) and uuid (tag 1) are read here to look them up in
        // the session's recentUuids; a message with an empty uuid is never treated as a repeat and
        // is parsed.
        if (dupCheck) {
            // 消息去重
            String roomId = buffer.readString(22);
            String uuid = buffer.readString(1);
            // 消息重复
            boolean hasReceived = !TextUtils.isEmpty(uuid) && ChatRoomCacheHolder.INSTANCE.getSession(roomId).recentUuids.contains(uuid);
            if (hasReceived) {
                // Callers get null for a repeated message and must handle that case.
                return null;
            }
        }
        ChatRoomMessage message = new ChatRoomMessage();
        // 编解码字段们
        message.uuid = buffer.readString(1);
        message.msgType = buffer.readInt(2);
        message.setAttachment(buffer.readString(3));
        message.remoteExt = buffer.readString(4);

        ChatRoomMessageExtension extension = new ChatRoomMessageExtension();
        // Tags 6 to 9 match what ChatRoomMessageSender writes for the extension; tag 9 goes
        // through ExtensionCodec.decode to become the sender extension.
        extension.setRoleInfoTimeTag(buffer.readLong(6));
        extension.setSenderNick(buffer.readString(7));
        extension.setSenderAvatar(buffer.readString(8));
        String serverExtension = buffer.readString(9);
        extension.setSenderExtension(ExtensionCodec.decode(serverExtension));
        message.extension = extension;
        message.timeTag = buffer.readLong(20);
        message.setFromAccount(buffer.readString(21));
        message.roomId = buffer.readString(22);
        // 以下字段解码时要设置
        message.sessionType = SessionTypeEnum.ChatRoom;
        message.setStatus(MsgStatusEnum.success);
        message.setAttachStatus(AttachStatusEnum.def);

        // Only text messages get their content from buildContent(false).
        if (message.getMsgType() == MsgTypeEnum.text) {
            message.setContent(message.buildContent(false));
        }
        // Tag -3 carries extra data, which the inherited applyExtras applies last.
        applyExtras(message, buffer.readString(-3));
        return message;
    }

    public static void prepareMessages(ArrayList<ChatMessage> messages) {
        encodeAll(messages, new ChatRoomMessageCodecCallback());
    }
}
