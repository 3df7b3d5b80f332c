/*
 * Pull-to-refresh for SearchOlderActivity restarts at page 1 and reloads the current keyword
 * without the progress view; resetRefresh later stops the swipe spinner.
 */
package com.zalrotro.home.search;

import android.support.v4.widget.SwipeRefreshLayout;

class SearchActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SearchOlderActivity activity;

    SearchActivityRefreshListener(SearchOlderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
            activity.page = 1;
            activity.loadData(false);
        }

}
