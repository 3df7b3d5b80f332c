/*
 * On a pull-to-refresh gesture, resets the activity's page to 1 before calling
 * getIncomingRequest(false). This makes the reload start from the first page.
 */
package com.zalrotro.user.bankcard;

import android.support.v4.widget.SwipeRefreshLayout;

 class IncomingListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    IncomingListRefreshListener(IncomingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.getIncomingRequest(false);
    }

    final IncomingListActivity activity;
}
