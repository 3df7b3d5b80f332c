// Stand-in for the NetEase IM SDK's RecentContact: one session of the logged-in account, computed
// from the messages sent and received.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    String getRecentMessageId();

    String getContent();

    long getTime();

    int getUnreadCount();
}
