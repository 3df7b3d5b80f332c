/*
 * Caches the views of one theme row so that ThemesAdapter.getView can rebind a recycled row
 * through its tag without repeating findViewById.
 */
package com.zalrotro.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class ThemeViewHolder {

    final ThemesAdapter adapter;

    ThemeViewHolder(ThemesAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;
    TextView descriptionView;
    TextView phoneTimeView;
    TextView priceView;
    ImageView iconView;
    View itemView;
    TextView discountTagView;
    View divider;
    TextView discountPriceView;
    RatingBar ratingBar;
    TextView scoreCountView;
}
