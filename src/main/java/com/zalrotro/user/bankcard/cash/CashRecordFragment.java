/*
 * Paged list of withdrawal records built on a shared list fragment. It supplies the list base
 * class with a GET request for the current page, a parser that turns the reply into CashBean
 * items, and a CashRecordAdapter, and it adds a header row once the view exists.
 */
package com.zalrotro.user.bankcard.cash;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.adapter.BaseListAdapter;
import com.zalrotro.common.base.BaseListViewFragment;
import com.zalrotro.common.net.control.NetRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class CashRecordFragment  extends BaseListViewFragment{
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The header uses the item layout; the null check skips it when the base class has no list
		// view.
		View headView=View.inflate(activity,R.layout.en_item_cash,null);
		if(listView!=null){
			listView.addHeaderView(headView);
		}
	}
	
	@Override
	public ArrayList setList(JSONObject json) {
		// optJSONArray returns null when the key is absent, so the reply must carry a records
		// array.
		return (ArrayList<CashBean>) JSON.parseArray(json.optJSONArray("records").toString(),
				CashBean.class);
	}

	@Override
	public NetRequest setServerControl() {
		// The inherited page field picks the page, e.g. page 2 requests records?page=2&.
		return new NetRequest(Request.Method.GET,
				"http://app.example/transaction_app/balances/records?page="+page+"&", new Object[0]);
	}

	@Override
	public BaseListAdapter setAdapter() {
		return new CashRecordAdapter(activity, new ArrayList<CashBean>(),
				R.layout.en_item_cash_record);
	}
}
