/*
 * Routes codec events for chat room messages to ChatRoomMessageStore: each decoded message is
 * saved, and transfer progress is stored under the message uuid with its current and total counts.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.message.ChatMessage;
import com.netease.nimlib.message.MessageCodecCallback;

public final class ChatRoomMessageCodecCallback extends MessageCodecCallback {
    protected ChatRoomMessageCodecCallback() {
    }

    @Override
    public final void onMessageDecoded(ChatMessage message) {
        ChatRoomMessageStore.saveMessage(message);
    }

    @Override
    public final void onMessageProgress(ChatMessage message, long curr, long total) {
        ChatRoomMessageStore.updateProgress(message.getUuid(), curr, total);
    }
}
