/*
 * Receives room link events and passes them to the chat room manager. Envelopes go to its message
 * dispatcher, and enter and exit responses become tasks run on its executor.
 */
package com.netease.nimlib.chatroom;

import android.text.TextUtils;

import com.netease.nimlib.protocol.packet.MessageEnvelope;

final class RoomLinkEventDispatcher implements RoomLinkListener {
    final ChatRoomManager roomManager;

    RoomLinkEventDispatcher(ChatRoomManager manager) {
        this.roomManager = manager;
    }

    @Override
    public final void handleEnvelope(MessageEnvelope envelope) {
        String roomId = envelope.message.roomId;
        ChatRoomManager roomManager = ChatRoomHolder.INSTANCE;
        // 收到了不在缓存中的房间的消息则忽略
        boolean invalid = !TextUtils.isEmpty(roomId) && !ChatRoomCacheHolder.INSTANCE.isRoomValid(roomId);
        if (!invalid) {
            // 派发给消息分发器
            this.roomManager.messageDispatcher.dispatch(envelope);
        }
    }

    @Override
    public final void onEnterResponse(String roomId, int errorCode) {
        this.roomManager.executor.execute(new RoomEnterTask(this, roomId, errorCode));
    }

    @Override
    public final void onExitResponse(String roomId, int errorCode) {
        // Exit responses are handled by RoomEnterFailureTask, the same task that logs a failed
        // link address lookup.
        this.roomManager.executor.execute(new RoomEnterFailureTask(this, roomId, errorCode));
    }
}
