/*
 * On pull-to-refresh it resets the fragment to page 1, so the callback clears old rows, and
 * refetches without the progress view.
 */
package com.zalrotro.user.older.theme;

import android.support.v4.widget.SwipeRefreshLayout;

class ThemeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final ThemeListFragment fragment;

	ThemeRefreshListener(ThemeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.page = 1;
		fragment.getThemeRequest(fragment.type, false);
	}
}
