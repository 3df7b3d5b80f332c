/*
 * Pull-to-refresh handler for GroupDetailActivity that rewinds paging to page 1 and re-requests
 * with startVolley instead of the progress view.
 */
package com.zalrotro.group.detail;

import android.support.v4.widget.SwipeRefreshLayout;

class ActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	
	final GroupDetailActivity activity;
	
	ActivityRefreshListener(GroupDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		activity.getGroupDetailRequest(false);
	}
}
