/*
 * Lets the protocol layer ask the chat room side whether a message record may be received or sent.
 * Both checks pass the record to the messageFilter held by ChatRoomHolder.INSTANCE and return its
 * answer unchanged.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.protocol.filter.MessageFilter;
import com.netease.nimlib.protocol.packet.MessageRecord;

/**
 * 消息过滤器的适配器，交给聊天室管理器的过滤器处理
 */
final class ChatRoomMessageFilterAdapter implements MessageFilter {
    final ChatRoomManager roomManager;

    ChatRoomMessageFilterAdapter(ChatRoomManager manager) {
        this.roomManager = manager;
    }

    @Override
    public final boolean shouldReceive(MessageRecord message) {
        return ChatRoomHolder.INSTANCE.messageFilter.shouldReceive(message);
    }

    @Override
    public final boolean shouldSend(MessageRecord message) {
        return ChatRoomHolder.INSTANCE.messageFilter.shouldSend(message);
    }
}
