/*
 * Vertical layout that requests industry tags as soon as it is constructed and arranges them in
 * horizontal rows. IndustryTagsCallback calls cleanView and then setAdapter with the parsed tags.
 * setAdapter puts at most four tag views in each row and starts a new row when the current one is
 * full.
 */
package com.zalrotro.user.publishtopic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseApplication;
import com.zalrotro.common.log.AppLog;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.utilis.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishIndustryView extends LinearLayout {
	/**
	 * Every row created so far, in order; rowIndex points into this list.
	 */
	private List<LinearLayout> rows = new ArrayList<LinearLayout>();
	public PublishIndustryView ( Context context , AttributeSet attrs ) {
		super ( context, attrs );
		this.context = context;
		setOrientation ( LinearLayout.VERTICAL );
		// The request starts in the constructor, so the tags load even before the view is shown.
		call_now ();
	}

	public void call_now () {
		NetRequest request = new NetRequest ( Request.Method.GET, "http://app.example/transaction_app/tags?" + "tag=" + "" + "&", new Object [] {} );
		request.finishListener = new IndustryTagsCallback ( this );
		request.startVolley ();
	}

	/**
	 * Only the rows' children are removed; the row objects stay in the list.
	 */
	public void cleanView () {
		for ( LinearLayout views : rows ) {
			views.removeAllViews ();
		}
	}

	/**
	 * Index of the row now receiving tags; it keeps its value across setAdapter calls.
	 */
	private int rowIndex = 0;

	/**
	 * With 9 tags starting from an empty row 0, rows get 4, 4 and 1 tags. Each view is built with
	 * a null convertView and a null parent, so every tag is freshly inflated.
	 */
	public void setAdapter ( BaseAdapter adapter ) {
		currentRow = new LinearLayout ( context );
		currentRow.setOrientation ( LinearLayout.HORIZONTAL );
		rows.add ( currentRow );
		for ( int i = 0 ; i < adapter.getCount () ; i++ ) {
			View view = adapter.getView ( i, null, null );
			LayoutParams params = new LayoutParams ( LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT );
			params.leftMargin = DensityUtils.dip2px ( 10 );
			//换行的判断
			AppLog.dLog ( "standList.get(cruentId).getChildCount()" + rows.get ( rowIndex ).getChildCount () );
			int viewsize = 0;
			// Sums each tag's measured text width plus 12dp to get the row width, but the break
			// below depends only on the child count.
			for ( int j = 0 ; j < rows.get ( rowIndex ).getChildCount () ; j++ ) {
				AppLog.dLog ( "view.getWidth()" + view.getWidth () );
				TextView labelText = ( TextView ) rows.get ( rowIndex ).getChildAt ( j ).findViewById ( R.id.txt_tag );
				viewsize = viewsize
						+ ( int ) ( labelText.getPaint ().measureText ( labelText.getText ().toString () ) ) + DensityUtils.dip2px ( 12 );
			}
			int widthReal = viewsize + ( int ) ( getResources ().getDimension ( R.dimen.dim_60 ) );
			AppLog.dLog ( "MyApplication.screenWidth=" + BaseApplication.screenWidth );  
			// Four tags fill a row; the fifth goes into a new row, and rowIndex moves forward with
			// it.
			if ( rows.get ( rowIndex ).getChildCount () < 4 ) {
				rows.get ( rowIndex ).addView ( view, params );
			} else {
				LinearLayout newLayout = new LinearLayout ( context );
				currentRow.setOrientation ( LinearLayout.HORIZONTAL );
				rows.add ( newLayout );
				rowIndex++;
				rows.get ( rowIndex ).addView ( view, params );
			}
		}
		for ( LinearLayout views : rows ) {
			LayoutParams params = new LayoutParams ( LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT );
			params.setMargins ( 0, DensityUtils.dip2px ( 10 ), 0, 0 );
			// Rows left empty are not attached, and each attached row gets a 10dp top margin.
			if ( views.getChildCount () > 0 ) addView ( views, params );
		}
	}

	public void getLength () {
	}

	LinearLayout currentRow;
	Context context;
}
