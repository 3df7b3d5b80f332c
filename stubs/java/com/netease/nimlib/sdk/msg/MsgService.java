// Stand-in for the NetEase IM SDK's MsgService: sending, history, unread counts and recent
// contacts, all from the in-process store (ImStore).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgService {

    /** The store keeps attachments as objects and never parses one, so the parser is not kept. */
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
    }

    /**
     * Stores the message for the JVM and tells the observers; fails (414) with no account logged in
     * or with an empty text.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return ImStore.send(message);
    }

    /** The anchor's session, older than the anchor, at most limit messages from the newest end. */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return ImStore.done(ImStore.history(anchor, limit, asc));
    }

    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        return ImStore.byUuid(uuids);
    }

    /** Newest first. */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return ImStore.done(ImStore.recentContacts());
    }

    public int getTotalUnreadCount() {
        return ImStore.totalUnread();
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        ImStore.clearUnread(account);
    }
}
