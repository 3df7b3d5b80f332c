/*
 * On pull-to-refresh, requests page 1 again without the progress view; setting nextPage to 1 makes
 * the list callback replace the old items.
 */
package com.zalrotro.collect;

import android.support.v4.widget.SwipeRefreshLayout;

class CollectRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CollectActivity activity;

    CollectRefreshListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.nextPage=1;
        activity.queryCollectRequest(false);
    }
}
