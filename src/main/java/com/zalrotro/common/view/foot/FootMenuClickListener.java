/*
 * Forwards a footer item click by view id: the adapter highlights the item first, then its
 * listener is notified when one is set.
 */
package com.zalrotro.common.view.foot;

import android.view.View;

class FootMenuClickListener implements View.OnClickListener {

	final FootMenuAdapter menuAdapter;

	FootMenuClickListener(FootMenuAdapter menuAdapter) {
		this.menuAdapter = menuAdapter;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		this.menuAdapter.highlightItem(id);
		if (this.menuAdapter.itemListener != null) {
			this.menuAdapter.itemListener.ItemClick(id);
		}
	}
}
