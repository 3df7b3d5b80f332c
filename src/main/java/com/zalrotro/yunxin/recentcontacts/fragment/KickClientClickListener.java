/*
 * Click handler for one kick button in MultiportActivity, bound to the client to kick and the row
 * view to hide.
 */
package com.zalrotro.yunxin.recentcontacts.fragment;

import android.view.View;

import com.netease.nimlib.sdk.auth.OnlineClient;

class KickClientClickListener implements android.view.View.OnClickListener {
    final MultiportActivity activity;
    final OnlineClient client;
    final View itemView;

    KickClientClickListener(MultiportActivity activity,OnlineClient client, View itemView) {
        this.activity=activity;
        this.client = client;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Post-decrement passes the count before lowering it: with 2 rows left the call gets 2 and
        // the field becomes 1.
        activity.kickClient(client, itemView, activity.clientCount--);
    }
}
