/*
 * Lays footer menu items side by side as equal-width children and records which item was clicked,
 * acting as the adapter's click listener. Item view ids map to ViewPager pages through their
 * position in the shared static itemIds list.
 */
package com.zalrotro.common.view.foot;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrotro.common.base.MyApplication;

import java.util.ArrayList;

public class HorizontalScrollLayout extends LinearLayout implements
		ItemClickListener {
	private Context context;
	private FootMenuAdapter adapter;
	private int selectedId;
	private int clickedId;
	public static ArrayList<Integer> itemIds = new ArrayList<>();
	public ViewPager viewPager;

	public HorizontalScrollLayout(Context context, AttributeSet set) {
		super(context, set);
		this.context = context;
	}

	public void setViewPager(ViewPager vp) {
		this.viewPager = vp;
	}

	/**
	 * Each item's width is the screen width integer-divided by the count: 1080 px over 5 items
	 * gives 216 px each, and over 7 gives 154 px with 2 px left over. With zero items the loop
	 * never runs, so there is no division by zero.
	 */
	public void setAdapter(FootMenuAdapter adapter) {
		this.adapter = adapter;
		this.adapter.itemListener = this;
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			View view = adapter.getView(i, null, null);
			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);
			int itemWidth = MyApplication.screenWidth / adapter.getCount();
			addView(view, new LinearLayout.LayoutParams(itemWidth,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	private void setCurrentView(int viewId) {
		int currentItem = itemIds.indexOf(viewId);
		// viewPager must be set first; passing false jumps to the page without the scroll
		// animation.
		viewPager.setCurrentItem(currentItem, false);
	}

	private void setPreviousView(int viewId) {
		adapter.setImageViewResource(viewId);
		itemIds.indexOf(selectedId);
	}

	@Override
	public void ItemClick(int viewId) {
		clickedId = viewId;
		if (selectedId != clickedId) {
			selectedId = clickedId;
		}
	}

}
