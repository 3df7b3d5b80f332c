/*
 * Lists time slots, each row with a label and an icon that marks it as selected or not. The marks
 * follow each bean's select flag, so callers change the flags and then call notifyDataSetChanged.
 */
package com.zalrotro.person.reservation.time;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrotro.R;

import java.util.ArrayList;

public class ReservationTimeAdapter extends ArrayAdapter<ReservertionTimeBean> {

	private ArrayList<ReservertionTimeBean> items;
	private Context context;

	public ReservationTimeAdapter(Context context, ArrayList<ReservertionTimeBean> items) {
		super(context, 0, items);
		this.context = context;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReservertionTimeBean item = items.get(position);
		ReservationTimeViewHolder holder;

		// A new row is inflated only when no recycled view is given; its holder is kept in the
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_reservation_time_item, null);
			// 设置ViewHolder
			holder = new ReservationTimeViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.item_title);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.reservation_time_iv);
			convertView.setTag(holder);
		} else {
			holder = (ReservationTimeViewHolder) convertView.getTag();

		}
		// Both branches set the icon and colour, because a recycled row may still show the state
		// of the slot it held before.
		if (item.select) {
			holder.iconView.setImageResource(R.drawable.reservation_item_select);
			holder.titleView.setTextColor(Color.parseColor("#519ECC"));
		}else{
			holder.iconView.setImageResource(R.drawable.reservation_item_unselect);
			holder.titleView.setTextColor(Color.parseColor("#999999"));
		}
		holder.titleView.setText(item.time_tag);
		
		return convertView;

	}

}
