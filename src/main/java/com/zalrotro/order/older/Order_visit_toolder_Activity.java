package com.zalrotro.order.older;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.LoadMoreListView;
import com.zalrotro.common.OnLoadMoreListener;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressView;
import com.zalrotro.order.OrderBean;
import com.zalrotro.order.OrderListAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 预约我的晚辈(我是前辈时收到的预约)
 */
public class Order_visit_toolder_Activity extends BaseActivity implements OnLoadMoreListener {

	OrderListAdapter adapter;
	View emptyView;
	private SwipeRefreshLayout refreshLayout;
	private LoadMoreListView listView;
	private ProgressView progressView;

	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_visit_toolder);
		setTitle("预约我的晚辈");
	}

	@Override
	public void initView() {
		progressView = (ProgressView) findViewById(R.id.visit_order_progress);
		emptyView = findViewById(R.id.visit_order_empty);
		listView = (LoadMoreListView) findViewById(R.id.visit_order_list);
		listView.setOnLoadMoreListViewListener(this);
		adapter = new OrderListAdapter(context, new ArrayList<OrderBean>());
		listView.setAdapter(adapter);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.visit_order_refresh);
		refreshLayout.setOnRefreshListener(new VisitOrderRefreshListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从订单详情回来时状态可能已变
		page = 1;
		getOrderListRequest(true);
	}

	@Override
	public void onLoadMore() {
		if (page > 0) {
			getOrderListRequest(false);
		}
	}

	public void getOrderListRequest(boolean isLoading) {
		NetRequest request = new NetRequest(Request.Method.GET,
				"http://service.example/transaction_app/bookings?page=" + page + "&type=master&", new Object[]{});
		request.finishListener = new VisitOrderListCallback(this);
		if (isLoading) {
			progressView.startControl(request);
		} else {
			request.startVolley();
		}
	}

	public void getPage(JSONObject json) {
		int totalPage = json.optInt("total_page");
		if (page >= totalPage) {
			page = -1;
		} else {
			page++;
		}
	}

	public void resetRefresh() {
		refreshLayout.setRefreshing(false);
		if (page < 0) {
			listView.noMoreData();
		} else {
			listView.showLoadMore();
		}
	}
}
