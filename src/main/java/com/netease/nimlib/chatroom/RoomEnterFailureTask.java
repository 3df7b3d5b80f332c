/*
 * Handles a room whose link address could not be obtained, as the log line states. If the cached
 * room status is still CONNECTING, the room's link state is cleared and observers get an enter
 * result with the error code plus an UNLOGIN status. In every case the room is then exited.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.sdk.StatusCode;

final class RoomEnterFailureTask implements Runnable {
    final RoomLinkEventDispatcher parent;
    final String roomId;
    final int errorCode;

    RoomEnterFailureTask(RoomLinkEventDispatcher parent, String roomId, int errorCode) {
        this.parent = parent;
        this.roomId = roomId;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        ChatRoomManager roomManager = this.parent.roomManager;
        String roomId = this.roomId;
        int errorCode = this.errorCode;
        NimLog.info("room_core", "on enter chat room response, get room link address failed, room id=" + roomId + ", code=" + errorCode);
        RoomLinkState linkState = roomManager.linkState;
        StatusCode status = ChatRoomCacheHolder.INSTANCE.getRoomStatus(roomId);
        // A room with no cached status, or in any other state, skips the notifications but still
        // reaches exitRoom below.
        if (status != null && status == StatusCode.CONNECTING) {
            linkState.clearRoom(roomId);
            RoomLinkState.notifyEnterResult(roomId, errorCode, StatusCode.UNLOGIN, null, null);
            RoomLinkState.notifyRoomStatus(roomId, StatusCode.UNLOGIN);
        }
        roomManager.exitRoom(roomId, false);
    }
}
