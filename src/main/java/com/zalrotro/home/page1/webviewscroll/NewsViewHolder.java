/*
 * Holds the child views of one item_list_news row so NewsListAdapter.getView can fill a recycled
 * row without repeating findViewById lookups.
 */
package com.zalrotro.home.page1.webviewscroll;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {
    final NewsListAdapter adapter;
    TextView titleView;
    ImageView faceView;
    TextView contentView;
    TextView userView;
    TextView tagView;

    NewsViewHolder(NewsListAdapter adapter) {
        this.adapter = adapter;
    }
}
