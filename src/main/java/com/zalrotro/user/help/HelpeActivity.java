/*
 * Help screen. On creation it binds an empty HelpAdapter to the list and requests help entries
 * with an empty tag. serverFinish parses the help_documentation array and appends each entry to
 * the adapter. The footer, which opens the feedback screen, is shown when parsing yields a list
 * and hidden otherwise.
 */
package com.zalrotro.user.help;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.user.feedback.FeedBackActivity;

import java.util.ArrayList;

/**
 * 使用帮助
 * 
 */
public class HelpeActivity extends BaseActivity {
	private ListView listView;
	private HelpAdapter adapter;
	
	private View footerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.en_activity_helpe);
		listView = (ListView) findViewById(R.id.listView1);
		adapter = new HelpAdapter(this, new ArrayList<HelpBean>());
		listView.setAdapter(adapter);
		requestHelps("");
		setTitle("使用帮助");
		
		
		footerView = findViewById(R.id.seefodfront);
		footerView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.seefodfront:
		    startActivity(FeedBackActivity.class);
			break;
		default:
			break;
		}
	}
	
	
	public void requestHelps(String tag) {
		// The tag is appended as given; an empty tag requests transaction_helps?tag=&.
		startControlRequest(Request.Method.GET, "http://app.example/transaction_app/transaction_helps?tag="+tag+"&");
	}

	@Override
	public void serverFinish(ServerResult result) {
		// When the result is not marked to continue, neither the list nor the footer changes.
		if (result.isContinue) {
		
			ArrayList<HelpBean> helpBeans = (ArrayList<HelpBean>) JSON.parseArray(
					result.bodyData.optJSONArray("help_documentation")
							.toString(), HelpBean.class);
			
			if(null!=helpBeans){
				for(HelpBean helpBean:helpBeans){
					// add appends after the existing entries, so a second reply would extend the
					// list rather than replace it.
					adapter.add(helpBean);
					adapter.notifyDataSetChanged();
				}
				footerView.setVisibility(View.VISIBLE);
			}else{
				footerView.setVisibility(View.GONE);
			}
		}
	}
	

}
