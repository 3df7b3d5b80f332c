/*
 * Adapter for the help list that shows each HelpBean as a title with its info text below. The info
 * is visible only while the bean's isShow flag is true. Rows are recycled through a HelpViewHolder
 * kept in the view tag. Clicking the title toggles the flag and clicking the info clears it, and
 * both then redraw the adapter.
 */
package com.zalrotro.user.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalrotro.R;

import java.util.ArrayList;

/**
 * 使用帮助
 * 
 * 
 */

public class HelpAdapter extends ArrayAdapter<HelpBean> {
	private ArrayList<HelpBean> items;
	private Context context;

	public HelpAdapter(Context context, ArrayList<HelpBean> items) {
		super(context, 0, items);
		this.items = items;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HelpViewHolder holder = null;
	// items is the same list given to ArrayAdapter, so entries added through add() appear here.
	final HelpBean bean = items.get(position);
		if (convertView == null) {
			holder = new HelpViewHolder();
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.en_item_help, null);
			holder.infoView = (TextView) convertView
					.findViewById(R.id.help_info);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.help_title);
			convertView.setTag(holder);
		} else {
			holder = (HelpViewHolder) convertView.getTag();
		}
		
		// Visibility is set on every bind because a recycled row still carries the previous bean's
		// state.
		if(bean.isShow){
               holder.infoView.setVisibility(View.VISIBLE);
		}else{
			   holder.infoView.setVisibility(View.GONE);
		}
		
		holder.infoView.setText(bean.info);
		holder.titleView.setText(bean.title);
		holder.infoView.setOnClickListener(new HideOnClickListener(this,bean));
		holder.titleView.setOnClickListener(new ToggleOnClickListener(this,bean));
		return convertView;	
	}
}
