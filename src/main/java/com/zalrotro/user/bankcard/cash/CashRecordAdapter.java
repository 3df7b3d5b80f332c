/*
 * Adapter for withdrawal records that hands a CashBean list and a row layout id to the shared list
 * adapter base.
 */
package com.zalrotro.user.bankcard.cash;

import android.content.Context;

import com.zalrotro.common.adapter.BaseListAdapter;
import com.zalrotro.common.adapter.ViewHolder;

import java.util.ArrayList;

public class CashRecordAdapter extends BaseListAdapter{

	/**
	 * CashRecordFragment passes an empty list here together with the record row layout.
	 */
	public CashRecordAdapter(Context context, ArrayList<CashBean> dataList,
			int layoutId) {
		super(context, dataList, layoutId);

	}

	@Override
	public void convert(ViewHolder helper, Object item,int position) {
	}
}
