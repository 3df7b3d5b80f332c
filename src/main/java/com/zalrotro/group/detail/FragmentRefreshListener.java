/*
 * Pull-to-refresh handler for one GroupDetailChildrenFragment that restarts at page 1 and
 * re-requests without the progress view.
 */
package com.zalrotro.group.detail;

import android.support.v4.widget.SwipeRefreshLayout;

class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	
	final GroupDetailChildrenFragment fragment;
	
	FragmentRefreshListener(GroupDetailChildrenFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.page=1;
		fragment.doRequest(false);
	}
}
