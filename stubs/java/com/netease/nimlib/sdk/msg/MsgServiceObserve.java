// Stand-in for the NetEase IM SDK's MsgServiceObserve: told on the main Looper.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgServiceObserve {

    /** Told the messages that reach the logged-in account from another account. */
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        ImStore.observe(ImStore.receiveObservers, observer, register);
    }

    /**
     * Told the logged-in account's recent contacts (newest first) whenever they change: a message
     * sent or received, an unread count cleared, a login or a logout.
     */
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        ImStore.observe(ImStore.recentObservers, observer, register);
    }
}
