/*
 * Pull-to-refresh for SearchOlderFragment resets to page 1 and reloads the current keyword without
 * the progress view; resetRefresh later stops the spinner.
 */
package com.zalrotro.home.search;

import android.support.v4.widget.SwipeRefreshLayout;

class SearchFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SearchOlderFragment fragment;

    SearchFragmentRefreshListener(SearchOlderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
            fragment.page = 1;
            fragment.loadData(false);
        }

}
