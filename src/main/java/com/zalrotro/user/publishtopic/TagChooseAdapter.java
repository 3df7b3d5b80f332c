/*
 * Adapter over ChooseModel tags that inflates item_tag_choosing5 views. A label is orange when its
 * model's select equals 1 and gray otherwise. Every bind attaches a TagClickListener that marks
 * the tag and reports its title to the form. PublishIndustryView reads the views by position
 * instead of through a list.
 */
package com.zalrotro.user.publishtopic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.home.page1.choose.ChooseModel;

import java.util.ArrayList;
import java.util.List;

public class TagChooseAdapter extends BaseAdapter {
	private List<ChooseModel> items = new ArrayList<ChooseModel>();

	public TagChooseAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * getItem always returns null and getItemId always 0, so the models are reached only through
	 * getView.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		final ChooseModel item = items.get(position);
		// A reused view keeps its holder in the tag, so only a new inflation needs findViewById.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_tag_choosing5,null);
			holder.label = (TextView) convertView
					.findViewById(R.id.txt_tag);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		//选择情况
		if (item.select == 1) {
			holder.label.setBackgroundResource(R.drawable.txt_stand_orange);
		}else {
			holder.label.setBackgroundResource(R.drawable.txt_stand_gray);
		}	
		holder.label.setText(item.title);
		// A new listener is attached on every bind, tied to this position's model.
		holder.label.setOnClickListener(new TagClickListener(this,item));
		return convertView;
	}

	/**
	 * Null tags are dropped, so getCount counts only real models.
	 */
	public void add(ChooseModel tag) {
		if (tag != null) {
			items.add(tag);
			notifyDataSetInvalidated();
		}
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
		notifyDataSetInvalidated();
	}

	Context context;
}
