/*
 * Supplies the keyword chips shown in the activity's header rows. Each position inflates or reuses
 * a business_text view and shows the keyword. It paints the chip selected or not by comparing its
 * index with selectedPosition. It also attaches a KeywordClickListener that records the position
 * and forwards id and keyword to the callback given to setCallBack.
 */
package com.zalrotro.group.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrotro.R;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailKeywordAdapter extends BaseAdapter {

	private List<GroupDetailModel> models = new ArrayList<GroupDetailModel>();
	private Context context;
	/**
	 * Starts at 0, so the first keyword is drawn as selected until a click changes it.
	 */
	int selectedPosition;
	
	public GroupDetailKeywordAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Null models are skipped, so every position maps to a drawable keyword.
	 */
	public void add(GroupDetailModel model) {
		if (model == null) {
			return;
		} else {
			models.add(model);
			notifyDataSetInvalidated();
		}
	}
	public void clear() {
		models.clear();
		notifyDataSetChanged();
		notifyDataSetInvalidated();
	}

	ItemClickListener callback;
	/**
	 * A fresh click listener is attached on every bind so a reused view reports its current
	 * position and model.
	 */
	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		final GroupDetailModel model = models.get(index);
		KeywordViewHolder viewHolder;
		if(convertView == null) {
			viewHolder = new KeywordViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.business_text,
					null);
			viewHolder.textView = (TextView)convertView.findViewById(R.id.text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (KeywordViewHolder)convertView.getTag();
		}
		viewHolder.textView.setText(model.keyword);
		viewHolder.textView.setOnClickListener(new KeywordClickListener(this, index, model));
		
		// Both branches set background and text color, so a recycled view never keeps its previous
		// look.
		if (index == selectedPosition) {
			viewHolder.textView.setBackgroundResource(R.drawable.y_h_square_bg);
			viewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_F2F2F2));
		}else {
			viewHolder.textView.setTextColor(context.getResources().getColor(R.color.color_333333));
			viewHolder.textView.setBackgroundResource(R.drawable.y_black_square_bg);
		}
		
		
		return convertView;
	}

	public void setCallBack(ItemClickListener callBack) {
		this.callback = callBack;
	}

}
