// Stand-in for the NetEase IM SDK's MessageBuilder: messages the in-process store can send or use
// as a history anchor.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {

    /** A message that is never sent: an anchor for queryMessageListEx (time 0 = the newest end). */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return ImStore.newMessage(sessionId, sessionType, null, time);
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return ImStore.newMessage(sessionId, sessionType, text, 0);
    }
}
