/*
 * Screen with a pull-to-refresh XListView and an inflated header row. On creation it sends one
 * call_now request through the progress view, and CallNowCallback handles the result.
 * GroupListListener receives the list's refresh and load-more events, and stopListRefresh ends
 * both indicators.
 */
package com.zalrotro.group;

import android.os.Bundle;
import android.view.View;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressView;
import com.zalrotro.common.xListView.XListView;

import java.util.ArrayList;

public class GroupActivity extends BaseActivity {
	XListView listView;
	GroupListAdapter adapter;
	private ProgressView progressView;
	int page = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group);
		progressView = (ProgressView) findViewById(R.id.progress);
		
		listView = (XListView) findViewById(R.id.list_view);
		adapter = new GroupListAdapter(context, new ArrayList<>());
		initHeaderView();
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new GroupListListener(this));
		listView.setFooterViewGONE();
		call_now();
		
		setTitle("立即通话");
	}

	private void initHeaderView() {
		View headview = View.inflate(context, R.layout.header_procedure_layout, null);
		listView.addHeaderView(headview);
	}

	/**
	 * The URL carries no parameters, so every call requests the same resource. Only the callback
	 * and the progress view differ between this and the detail screens.
	 */
	public void call_now() {
		NetRequest request = new NetRequest(0,
				"http://app-server.example/transaction_app/tags/call_now?", new Object[] {});
		request.callback = new CallNowCallback(this);
		progressView.startControl(request);
	}

	/**
	 * Ends both the pull-down refresh and the load-more indicator in one call. It is
	 * package-visible so that helpers in this package, such as the list listener or the callback,
	 * can close whichever one is running.
	 */
	final void stopListRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}
}
