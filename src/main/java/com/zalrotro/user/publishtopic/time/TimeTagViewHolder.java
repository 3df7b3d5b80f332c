/*
 * Holds the views of one time-tag cell; TimeTagAdapter fills it once when the cell is inflated and
 * reuses it whenever the cell is recycled.
 */
package com.zalrotro.user.publishtopic.time;

import android.view.View;
import android.widget.TextView;

class TimeTagViewHolder {
    final TimeTagAdapter adapter;
    TextView titleView;
    TextView descView;
    View indicator;
    View container;

    TimeTagViewHolder(TimeTagAdapter adapter) {
        this.adapter = adapter;
    }
}
