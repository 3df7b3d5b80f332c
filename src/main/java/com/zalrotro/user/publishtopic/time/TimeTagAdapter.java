/*
 * List adapter for time tags. Each tag is shown as a title and a description inside a container
 * whose background and text colours follow the item's select flag. The caller supplies the backing
 * list at construction, and addItem later swaps its contents. getView reuses cells through a
 * TimeTagViewHolder kept in each view's tag.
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

public class TimeTagAdapter extends BaseAdapter {

    private List<TimeTagModel> items = new ArrayList<TimeTagModel>();
    private Context context = null;

    public TimeTagAdapter(Context context, List<TimeTagModel> items){
        this.context = context;
        // Keeps the caller's list itself, not a copy. addItem's clear and addAll therefore change
        // the list the caller holds, and the caller's own edits show up on the next notify.
        this.items = items;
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
        TimeTagViewHolder holder = null;
        // A new cell looks up its views once and stores them in a holder tag; recycled cells reuse
        // that holder.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.timetag_model_layout,null);
            holder = new TimeTagViewHolder(this);
            holder.container = convertView.findViewById(R.id.timetag_container);
            holder.titleView = (TextView) convertView.findViewById(R.id.timetag_title_view);
            holder.descView = (TextView) convertView.findViewById(R.id.timetag_desc_view);
            holder.indicator = convertView.findViewById(R.id.timetag_indicator_view);
            convertView.setTag(holder);
        }else {
            holder = (TimeTagViewHolder) convertView.getTag();
        }
        holder.titleView.setText(item.time_tag);
        holder.descView.setText(item.time_description);
        // Selected tags get the highlighted background with white text, and the others get the
        // plain background with grey text. Every style is set on both paths because a recycled
        // cell keeps the previous item's look.
        if (item.select){
            holder.container.setBackgroundResource(R.drawable.timetag_backgroud_eb5b3e);
            holder.titleView.setTextColor(Color.parseColor("#ffffff"));
            holder.descView.setTextColor(Color.parseColor("#ffffff"));
        }else {
            holder.container.setBackgroundResource(R.drawable.timetag_backgroud_ffffff);
            holder.titleView.setTextColor(Color.parseColor("#999999"));
            holder.descView.setTextColor(Color.parseColor("#999999"));
        }

        return convertView;
    }

    public void addItem(List<TimeTagModel> items) {

        // Empties and then refills the backing list, so afterwards the adapter shows exactly the
        // given items.
        this.items.clear();

        this.notifyDataSetChanged();
        this.notifyDataSetInvalidated();
        this.items.addAll(items);
        this.notifyDataSetChanged();
        this.notifyDataSetInvalidated();
    }
}
