/*
 * Caches the text view of one time-slot cell so TimeSlotAdapter can rebind it without another
 * lookup.
 */
package com.zalrotro.user.publishtopic.time;

import android.widget.TextView;

class TimeSlotViewHolder {
    final TimeSlotAdapter adapter;
    TextView timeView;

    TimeSlotViewHolder(TimeSlotAdapter adapter) {
        this.adapter = adapter;
    }
}
