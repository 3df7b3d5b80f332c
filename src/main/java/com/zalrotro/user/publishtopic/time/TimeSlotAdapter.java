/*
 * Grid adapter for selectable time slots. It keeps its own list of TimeTagModel items and inflates
 * one text cell per item, coloured by the item's select flag. The list changes only through
 * addItem, which replaces the whole contents. Selection is changed on the items themselves and
 * then shown by calling notifyDataSetChanged.
 */
package com.zalrotro.user.publishtopic.time;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrotro.R;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotAdapter extends BaseAdapter {

    /**
     * Owned by the adapter: addItem adds the given elements into this list, so later adds or
     * removes on the caller's list do not change the grid.
     */
    private List<TimeTagModel> items = new ArrayList<TimeTagModel>();
    private Context context = null;

    TimeSlotAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TimeTagModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimeTagModel item = getItem(position);
        TimeSlotViewHolder holder = null;
        // Recycles cells: a new view gets a holder stored as its tag, and a reused view hands that
        // holder back, so findViewById runs once per cell.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.timeslot_item_layout,null);
            holder = new TimeSlotViewHolder(this);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_slot_title_view);
            convertView.setTag(holder);
        }else {
            holder = (TimeSlotViewHolder) convertView.getTag();
        }
        holder.timeView.setText(item.time);
        // Both branches set background and text colour, because a recycled cell still carries the
        // style of the item it showed before.
        if (item.select){
            holder.timeView.setBackgroundResource(R.drawable.timechoose_backgroud_eeb643);
            holder.timeView.setTextColor(Color.parseColor("#ffffff"));
        }else {
            holder.timeView.setBackgroundResource(R.drawable.timechoose_backgroud_ffffff);
            holder.timeView.setTextColor(Color.parseColor("#dddddd"));
        }
        return convertView;
    }

    public void addItem(List<TimeTagModel> items) {

        // Replaces rather than appends: calling addItem twice with three items leaves three items,
        // not six.
        this.items.clear();

        this.notifyDataSetChanged();
        this.notifyDataSetInvalidated();
        this.items.addAll(items);
        this.notifyDataSetChanged();
        this.notifyDataSetInvalidated();
    }
}
