/*
 * Runs a chat room request: execute tags the shared protocol buffer, records the request in the
 * chat room state, then sends this wrapper through the chat room holder.
 */
package com.netease.nimlib.chatroom.request;

import com.netease.nimlib.base.callback.ResponseCallback;
import com.netease.nimlib.chatroom.BaseRequest;
import com.netease.nimlib.chatroom.ChatRoomHolder;
import com.netease.nimlib.config.EnvConfig;
import com.netease.nimlib.net.protocol.pack.ProtocolBuffer;

public final class ChatRoomRequest2 extends BaseRequest {
    private ProtocolBuffer sender;

    public ChatRoomRequest2(String id, ChatRoomRequest req, ResponseCallback callback) {
        super(id, req, callback);
        // This is the same buffer object as req.sender, so the put in execute also changes the
        // wrapped request.
        this.sender = req.sender;
    }

    @Override
    public final boolean execute() {
        sender.put(5, 1);
        ChatRoomState.getInstance().onRequest();
        ChatRoomHolder.INSTANCE.send(this, EnvConfig.ENVIRONMENT);
        return true;
    }
}
