/*
 * Supplies the recent-contacts list's callbacks for RecentContactsFragment_my. Taps on one-to-one
 * sessions open a chat. Taps on the user's own contact do nothing, and taps on the system message
 * contact clear its unread counts and open SystemOrderActivity instead. Tip-message digests come
 * from the "content" remote extension of the session's latest message. A tap on the empty list
 * starts the hot tag request.
 */
package com.zalrotro.yunxin.recentcontacts.fragment;

import android.content.Intent;

import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.yunxin.session.SessionHelper;
import com.zalrotro.yunxin.system.order.SystemOrderActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class RecentContactsActionCallback implements RecentContactsCallback {
    final RecentContactsFragment_my fragment;

    RecentContactsActionCallback(RecentContactsFragment_my fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onRecentContactsLoaded() {

    }

    @Override
    public void onUnreadCountChange(int unreadCount) {

    }


    @Override
    public void onItemClick(RecentContact recent) {
        // Team and other session types ignore the tap.
        switch (recent.getSessionType()) {
            case P2P:
                String cID = recent.getContactId();

                if (!cID.equals(UserSession.getInstance().accountId)) { //防止自己点击自己

                    if (cID.equals("zalrotro_system_message")) {
                        // Both the session's unread count and the system message count are reset
                        // before the order page opens.
                        NIMClient.getService(MsgService.class).clearUnreadCount("zalrotro_system_message", SessionTypeEnum.P2P);
                        NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCount();


                        Intent intent = new Intent(fragment.getActivity(), SystemOrderActivity.class);

                        fragment.startActivity(intent);

                        // Return keeps the normal chat from also opening for this contact.
                        return;
                    }

                    SessionHelper.startP2PSession(fragment.activity, recent.getContactId());

                }

                break;
            default:
                break;
        }
    }


    @Override
    public String getDigestOfAttachment(MsgAttachment attachment) {
        return null;
    }

    @Override
    public String getDigestOfTipMsg(RecentContact recent) {
        String msgId = recent.getRecentMessageId();
        List<String> uuids = new ArrayList<>(1);
        uuids.add(msgId);
        // Blocking lookup by the single recent message id; an empty result or an empty extension
        // makes the method return null.
        List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
        if (msgs != null && !msgs.isEmpty()) {
            IMMessage msg = msgs.get(0);
            Map<String, Object> content = msg.getRemoteExtension();
            if (content != null && !content.isEmpty()) {
                // The cast assumes "content" holds a String; a missing key returns null.
                return (String) content.get("content");
            }
        }

        return null;
    }

    @Override
    public void onNOdataClick() {
        // Its response handler may open a group detail page.
        fragment.getHotID();

    }

}
