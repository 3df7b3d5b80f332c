/*
 * Caches the views of one theme row, found once when ThemeAdapter inflates the row and stored in
 * its tag, so recycled rows skip repeated findViewById lookups.
 */
package com.zalrotro.user.older.theme;

import android.widget.TextView;

import com.zalrotro.activites.Theme_firstActiviesView;
import com.zalrotro.activites.Theme_saleActivies_View;

class ThemeViewHolder {

	final ThemeAdapter adapter;

	ThemeViewHolder(ThemeAdapter adapter) {
		this.adapter = adapter;
	}

	TextView titleView;
	TextView createTimeView;
	TextView subtitleView;
	TextView priceView;
	TextView iconView;
	TextView statusView;
	TextView bookingView;
	TextView descriptionView;
	Theme_firstActiviesView firstActivityView;
	Theme_saleActivies_View saleActivityView;
	TextView discountPriceView;

}
