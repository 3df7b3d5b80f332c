/*
 * Caches one banner item's four views, stored as the item view's tag by BannerAdapter.getView.
 */
package com.zalrotro.common.view.scroll;

import android.widget.ImageView;
import android.widget.TextView;

class BannerViewHolder {

	final BannerAdapter owner;

	TextView title;
	TextView description;
	ImageView image;
	TextView tag;

	BannerViewHolder(BannerAdapter owner) {
		this.owner = owner;
	}

}
