/*
 * Callback that receives the view id of a clicked footer menu item.
 */
package com.zalrotro.common.view.foot;

public interface ItemClickListener {
	public void ItemClick(int viewId);
}
