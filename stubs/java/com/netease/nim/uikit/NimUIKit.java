// Stand-in for the NetEase IM UI kit's NimUIKit: the account, the providers, the message row
// holders and the session listener that the kit's views (RecentContactsFragment, MessageFragment)
// use.
package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public final class NimUIKit {
    private static String account;
    private static UserInfoProvider userInfoProvider;
    private static SessionEventListener sessionListener;
    private static Class<? extends MsgViewHolderBase> tipHolder;

    /** The stand-in has no friend lists, so the contact provider is not asked. */
    public static void init(Context context, UserInfoProvider userInfoProvider, ContactProvider contactProvider) {
        NimUIKit.userInfoProvider = userInfoProvider;
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    /**
     * Nothing in the stand-in makes a message with an attachment (calls never connect, no custom
     * message is built), so no row ever needs these holders.
     */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attachment, Class<? extends MsgViewHolderBase> viewHolder) {
    }

    /** The holder for tip messages. */
    public static void registerCustomMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipHolder = viewHolder;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    /** The registered holder for a message, or null when the kit shows it as a plain text row. */
    public static Class<? extends MsgViewHolderBase> getViewHolder(IMMessage message) {
        return message.getMsgType() == MsgTypeEnum.tip ? tipHolder : null;
    }
}
