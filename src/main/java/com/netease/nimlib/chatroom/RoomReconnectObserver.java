/*
 * Reacts to SDK login status events for chat rooms. On LOGINED it refreshes every cached room
 * session. Then, for each registered room link, it resets the connection and either reconnects it
 * with the stored link info or removes it from the registry when that info is missing or invalid.
 * NET_BROKEN asks the manager to reconnect all rooms.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.net.link.RoomLinkConnection;
import com.netease.nimlib.net.link.model.RoomLinkInfo;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.Map;

final class RoomReconnectObserver implements Observer {
    final ChatRoomManager roomManager;

    RoomReconnectObserver(ChatRoomManager manager) {
        this.roomManager = manager;
    }

    @Override
    public final void onEvent(Object object) {
        StatusCode status = (StatusCode) object;
        if (status == StatusCode.LOGINED) {
            ChatRoomManager manager = this.roomManager;
            for (Map.Entry<String, RoomSession> entry : ChatRoomCacheHolder.INSTANCE.sessions.entrySet()) {
                entry.getValue().refresh();
            }
            RoomLinkRegistry registry = manager.linkRegistry;
            // An empty registry returns before taking the lock.
            if (registry.links.size() == 0) {
                return;
            }
            // The registry's map stays locked while its entries are reset, reconnected or removed.
            synchronized (registry.links) {
                for (Map.Entry<String, RoomLinkConnection> entry : registry.links.entrySet()) {
                    String roomId = entry.getKey();
                    NimLog.info("room_core", "reconnect room link after SDK logined, room id=" + roomId);
                    entry.getValue().reset();
                    RoomLinkStore store = RoomLinkStore.getInstance();
                    RoomLinkInfo linkInfo = store.getLinkInfo(roomId);
                    if (linkInfo != null && linkInfo.isValid()) {
                        entry.getValue().connect(linkInfo);
                    } else {
                        registry.remove(roomId);
                    }
                }
            }
            return;
        }
        if (status == StatusCode.NET_BROKEN) {
            this.roomManager.reconnectAll();
        } else {
            status.wontAutoLogin();
        }
    }
}
