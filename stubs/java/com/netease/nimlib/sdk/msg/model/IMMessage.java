// Stand-in for the NetEase IM SDK's IMMessage: one message in the in-process store. Serializable,
// so a notification can carry it in an Intent.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {
    String getUuid();

    /** The other side of the session, seen from the logged-in account. */
    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgTypeEnum getMsgType();

    String getFromAccount();

    String getContent();

    long getTime();

    MsgAttachment getAttachment();

    Map<String, Object> getRemoteExtension();

    boolean isTheSame(IMMessage message);
}
