// Stand-in for the NetEase IM SDK's SystemMessageService. The stand-in has no system messages
// (friend requests and the like), so their unread count is always 0.
package com.netease.nimlib.sdk.msg;

public class SystemMessageService {
    public void resetSystemMessageUnreadCount() {
    }
}
