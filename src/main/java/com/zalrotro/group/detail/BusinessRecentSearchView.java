/*
 * Lays out the views an adapter produces as wrapped rows of at most four. Each item goes into the
 * current horizontal row until that row holds four children, and then a new row starts. Rows are
 * kept in a list apart from this vertical layout and are attached only at the end of setAdapter.
 * GroupDetailActivity refills it through cleanView, removeAllViews and setAdapter whenever the
 * keyword header changes.
 */
package com.zalrotro.group.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.log.AppLog;
import com.zalrotro.common.utilis.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessRecentSearchView extends LinearLayout {

	/**
	 * Every row created so far; rowIndex points at the one being filled.
	 */
	private List<LinearLayout> rows = new ArrayList<LinearLayout>();
	private int rowIndex = 0;
	LinearLayout currentRow;

	private Context context;

	public BusinessRecentSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * Empties each row but keeps the rows themselves and rowIndex.
	 */
	public void cleanView() {
		for (LinearLayout row : rows)
			row.removeAllViews();
	}

	/**
	 * For nine items the rows hold four, four and one. Each view is requested with a null
	 * convertView, so a recycling adapter such as GroupDetailKeywordAdapter inflates a fresh view
	 * for every position.
	 */
	public void setAdapter(BaseAdapter adapter) {
		
		currentRow = new LinearLayout(context);
		currentRow.setOrientation(LinearLayout.HORIZONTAL);
		rows.add(currentRow);
		
		for (int i=0; i<adapter.getCount(); i++) {
			View view = adapter.getView(i, null, null);
			LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			viewLayoutParams.leftMargin = DensityUtils.dip2px(15);
			
			AppLog.dLog("standList.get(cruentId).getChildCount()"
					+ rows.get(rowIndex).getChildCount());

			
			int length = 0;
			for (int a = 0; a < rows.get(rowIndex).getChildCount(); a++) {

				
				AppLog.dLog("view.getWidth()"+view.getWidth());

				TextView textView  = (TextView) rows.get(rowIndex).getChildAt(a).findViewById(R.id.text);
				
				length = (int) (textView.getPaint().measureText(textView.getText().toString()) + length + DensityUtils.dip2px(10));
				
				AppLog.dLog("length"+length);
				
			}
			
			int dimension = (int)getResources().getDimension(R.dimen.home_listitem_image) + length;
						
			// start a new row once the current one holds four items
			if (rows.get(rowIndex).getChildCount() >= 4) {
				
				LinearLayout linearLayout = new LinearLayout(context);

				currentRow.setOrientation(LinearLayout.HORIZONTAL);
				
				
				rows.add(linearLayout);
				
				rowIndex += 1;
				rows.get(rowIndex).addView(view, viewLayoutParams);
				
				
			} else {
				rows.get(rowIndex).addView(view, viewLayoutParams);
			}
			
		}

		// Only rows that received at least one item are attached, each with a top margin of
		// dip2px(10); with zero items nothing is added.
		for (LinearLayout row : rows) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, DensityUtils.dip2px(10), 0, 0);
			if (row.getChildCount() > 0)
				this.addView(row, layoutParams);
		}
	}

	public void getLength() {

	}

}
