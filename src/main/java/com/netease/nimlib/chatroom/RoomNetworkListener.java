/*
 * Forwards connection changes to the chat room side: connecting marks the network as available and
 * disconnecting marks it as unavailable, both through the static
 * ChatRoomManager.setNetworkAvailable.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.connection.ConnectionListener;

final class RoomNetworkListener implements ConnectionListener {
    final ChatRoomManager roomManager;

    RoomNetworkListener(ChatRoomManager manager) {
        this.roomManager = manager;
    }

    @Override
    public final void onConnected() {
        ChatRoomManager manager = ChatRoomHolder.INSTANCE;
        ChatRoomManager.setNetworkAvailable(true);
    }

    @Override
    public final void onDisconnected() {
        ChatRoomManager manager = ChatRoomHolder.INSTANCE;
        ChatRoomManager.setNetworkAvailable(false);
    }
}
