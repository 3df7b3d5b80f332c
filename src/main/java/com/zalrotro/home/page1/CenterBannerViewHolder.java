/*
 * Caches a grid cell's image and title views so CenterBannerAdapter finds them only once, when the
 * cell is inflated.
 */
package com.zalrotro.home.page1;

import android.widget.ImageView;
import android.widget.TextView;

class CenterBannerViewHolder {
	ImageView imageView;
	TextView nameView;
	final CenterBannerAdapter adapter;
	CenterBannerViewHolder(CenterBannerAdapter adapter){
		super();
		this.adapter = adapter;
	}
}
