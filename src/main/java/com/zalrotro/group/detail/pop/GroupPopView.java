package com.zalrotro.group.detail.pop;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The sort popup's content: one row per sort type, the selected one in red. A tap selects the row
 * and hands its bean to clickListener.
 */
public class GroupPopView extends LinearLayout {

	public GroupClickListener clickListener;

	private List<Sort_typesBean> sortTypes = new ArrayList<Sort_typesBean>();
	private Context context;

	public GroupPopView(Context context) {
		super(context);
		this.context = context;
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.WHITE);
	}

	/**
	 * Drops every row, so a new response can fill the popup again.
	 */
	public void cleanData() {
		sortTypes.clear();
		removeAllViews();
	}

	public void adddata(Sort_typesBean sortTypesBean) {
		sortTypes.add(sortTypesBean);
		TextView row = new TextView(context);
		row.setText(sortTypesBean.title);
		row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		row.setGravity(Gravity.CENTER_VERTICAL);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				getResources().getDisplayMetrics());
		row.setPadding(padding, padding, padding, padding);
		row.setOnClickListener(new SortRowClickListener(this, sortTypesBean));
		addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		showSelect();
	}

	/**
	 * Only the tapped entry stays selected.
	 */
	final void select(Sort_typesBean sortTypesBean) {
		for (Sort_typesBean bean : sortTypes) {
			bean.isSelect = bean == sortTypesBean;
		}
		showSelect();
		clickListener.clickGroup(sortTypesBean);
	}

	private void showSelect() {
		for (int i = 0; i < getChildCount(); i++) {
			TextView row = (TextView) getChildAt(i);
			row.setTextColor(sortTypes.get(i).isSelect ? Color.parseColor("#E8503A")
					: Color.parseColor("#333333"));
		}
	}
}
