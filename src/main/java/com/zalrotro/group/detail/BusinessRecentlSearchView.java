/*
 * Vertical LinearLayout that flows adapter views into stacked horizontal rows, starting a new row
 * once the current one already holds four children. Rows are kept in the rows list, and rowIndex
 * points at the row being filled; both persist across calls. cleanView empties every row but
 * leaves the rows themselves attached, so callers also detach them, as showRecentSearches does
 * with removeAllViews.
 */
package com.zalrotro.group.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.log.LogUtil;
import com.zalrotro.common.utilis.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessRecentlSearchView extends LinearLayout {

	 LinearLayout currentRow  ;
	 private int rowIndex = 0 ;
	private List<LinearLayout> rows = new ArrayList<LinearLayout>();
    private Context context;

	/**
	 * This is the XML inflation constructor. Forcing vertical orientation is what makes the rows
	 * stack instead of lying side by side.
	 */
	public BusinessRecentlSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(VERTICAL);
	}


	public void cleanView() {
		for (LinearLayout layout : rows) {
			layout.removeAllViews();
		}
	}

	public void setAdapter(BaseAdapter adapter) {
		
		// Each call appends a fresh horizontal row to rows before any item views are placed.
		currentRow =   new LinearLayout(context);
		currentRow.setOrientation(LinearLayout.HORIZONTAL);
		rows.add(currentRow);
		for (int i = 0; i < adapter.getCount(); i++) {
			// Item views are built fresh with no recycled view and no parent, so every tag is a
			// new view instance.
			View view = adapter.getView(i, null, null);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.leftMargin = DensityUtil.dip2px(15);
			LogUtil.dLog("standList.get(cruentId).getChildCount()"
					+ rows.get(rowIndex).getChildCount());
			int standsLength = 0;
			int childCount = rows.get(rowIndex).getChildCount();
			for (int j = 0; j < childCount; j++) {
				LogUtil.dLog("view.getWidth()" + view.getWidth());
				TextView tv = (TextView) rows.get(rowIndex).getChildAt(j).findViewById(R.id.tag);
				standsLength += tv.getPaint().measureText(tv.getText().toString());
				standsLength += DensityUtil.dip2px(10);
				LogUtil.dLog("length" + standsLength);
			}
			standsLength += getResources().getDimension(R.dimen.bus_setime_width);
			// at most four tags per row
			if (rows.get(rowIndex).getChildCount() >= 4) {
				LinearLayout newRow = new LinearLayout(context);
				currentRow.setOrientation(LinearLayout.HORIZONTAL);
				rows.add(newRow);
				// Example with nine items: after four views the count check opens a new row, so
				// the rows end up holding 4, 4 and 1 views.
				rowIndex++;
			}
			rows.get(rowIndex).addView(view, params);
		}
		for (LinearLayout LinearLayout : rows) {

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0,  DensityUtil.dip2px(10), 0, 0);
			// Only rows that received views are attached, each with a 10dp top margin separating
			// it from the row above.
			if (LinearLayout.getChildCount() > 0) {
				addView(LinearLayout, params);
			}
		}
          
	}


	public void getLength() {
		
	}

	
}
