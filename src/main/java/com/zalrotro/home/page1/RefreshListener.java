/*
 * On pull-to-refresh, resets the fragment to page 1, so the unpaged URL is requested and the
 * callback clears the list before refilling it.
 */
package com.zalrotro.home.page1;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HomeFragment fragment;

    RefreshListener(HomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.home_seniorities(false);
    }
}
