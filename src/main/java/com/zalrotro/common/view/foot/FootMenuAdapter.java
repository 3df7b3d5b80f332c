/*
 * Supplies footer menu item views built from a string-array resource, with one JSONObject per
 * title holding its text under explain. getView inflates or recycles item views, and each view's
 * click goes through FootMenuClickListener to highlightItem and then to itemListener.
 * highlightItem and setImageViewResource switch an item between its active and inactive looks.
 * Each finds the item by view id in the hosting Activity and picks its icon by that id's position
 * in HorizontalScrollLayout.itemIds.
 */
package com.zalrotro.common.view.foot;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrotro.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FootMenuAdapter extends BaseAdapter {
	private List<JSONObject> items = new ArrayList<>();
	private Context context;
	/**
	 * Set by HorizontalScrollLayout.setAdapter and read by FootMenuClickListener after each
	 * highlight; it may be null.
	 */
	public ItemClickListener itemListener;
	/**
	 * Indexed by an item's position in HorizontalScrollLayout.itemIds, in parallel with
	 * inactiveIcons.
	 */
	private Integer[] activeIcons = {};
	private Integer[] inactiveIcons = {};

	private String[] titles;

	public FootMenuAdapter(Context context) {
		this.context = context;
		titles = this.context.getResources().getStringArray(
				R.array.FootMenuTitlesArray);

		try {
			for (int i = 0; i < titles.length; i++) {
				JSONObject item = new JSONObject();

				item.put("explain", titles[i]);

				items.add(item);
			}
			notifyDataSetChanged();
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FootMenuViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.foot_menu_item, null);
			holder = new FootMenuViewHolder(this);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.foot_menu_item_icon);
			holder.title = (TextView) convertView
					.findViewById(R.id.foot_menu_item_explain);
			convertView.setTag(holder);
		} else {
			holder = (FootMenuViewHolder) convertView.getTag();
		}

		// The constructor stores only explain, so optInt falls back to 0 for imageResId and
		// optString gives empty text when a title is missing.
		JSONObject item = items.get(position);
		holder.icon.setImageResource(item.optInt("imageResId", 0));
		holder.title.setText(item.optString("explain", ""));

		if (position == 0) {
			holder.title.setTextColor(Color.parseColor("#5ed8ff"));
		}

		convertView.setOnClickListener(new FootMenuClickListener(this));
		return convertView;
	}

	/**
	 * context must be an Activity; an id absent from itemIds makes indexOf return -1, which is not
	 * a valid array index.
	 */
	final void highlightItem(int id) {
		View currentView = ((Activity) context).findViewById(id);
		ImageView icon = (ImageView) currentView
				.findViewById(R.id.foot_menu_item_icon);
		TextView title = (TextView) currentView
				.findViewById(R.id.foot_menu_item_explain);
		title.setTextColor(Color.parseColor("#5ed8ff"));

		int itemIndex = HorizontalScrollLayout.itemIds.indexOf(id);
		icon.setImageResource(activeIcons[itemIndex]);
	}

	public void setImageViewResource(int id) {
		View currentView = ((Activity) context).findViewById(id);
		ImageView icon = (ImageView) currentView
				.findViewById(R.id.foot_menu_item_icon);
		TextView title = (TextView) currentView
				.findViewById(R.id.foot_menu_item_explain);
		title.setTextColor(Color.parseColor("#eeeeee"));

		int itemIndex = HorizontalScrollLayout.itemIds.indexOf(id);
		icon.setImageResource(inactiveIcons[itemIndex]);
	}
}
