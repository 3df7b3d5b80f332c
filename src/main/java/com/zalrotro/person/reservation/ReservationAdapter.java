/*
 * Shows a list of ReservertionBean rows with a title and subtitle. Each row, when tapped, asks the
 * hosting PersonActivity to show that theme's time slots. Row views are recycled through a
 * ReservationViewHolder kept in the view's tag.
 */
package com.zalrotro.person.reservation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalrotro.R;

import java.util.ArrayList;

public class ReservationAdapter extends ArrayAdapter<ReservertionBean> {
	Context context;

	/**
	 * The same list that is handed to ArrayAdapter, so getView and getCount agree.
	 */
	private ArrayList<ReservertionBean> items;

	public ReservationAdapter(Context context, ArrayList<ReservertionBean> items) {
		super(context, 0, items);
		this.context = context;
		this.items = items;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReservertionBean item = items.get(position);
		ReservationViewHolder holder;

		// A new row is inflated only when no recycled view is given, and its holder is stored in
		// the tag so later calls skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_revertion_item, null);
			// 设置ViewHolder
			holder = new ReservationViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.item_title);
			holder.subTitleView = (TextView) convertView
					.findViewById(R.id.revertion_item_sublasbel);
			convertView.setTag(holder);
		} else {
			holder = (ReservationViewHolder) convertView.getTag();

		}
		holder.titleView.setText(item.title);
		holder.subTitleView.setText(item.subTitle);
		// The listener is replaced each time because a recycled view may now show a different
		// item; the context must be a PersonActivity, as the listener casts it.
		convertView.setOnClickListener(new ReservationItemClickListener(this, item));
		return convertView;

	}

}
