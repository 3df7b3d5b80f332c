/*
 * Opens MultiportActivity with the fragment's online-client list, as last stored by
 * OnlineClientsObserver, when the multiport entry is tapped.
 */
package com.zalrotro.yunxin.recentcontacts.fragment;

import android.view.View;

class MultiportClickListener implements android.view.View.OnClickListener {
    final RecentContactsFragment_my fragment;

    MultiportClickListener(RecentContactsFragment_my fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        MultiportActivity.startActivity(fragment.getActivity(), fragment.onlineClients);
    }

}
