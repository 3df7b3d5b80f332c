/*
 * Lists the user's themes for one status type, fetching them page by page. The first load shows
 * the progress view, pull-to-refresh restarts at page 1, and scrolling to the end asks for the
 * next page. ThemeListCallback fills the adapter, moves page forward and calls resetRefresh to
 * update the spinner and footer.
 */
package com.zalrotro.user.older.theme;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.LoadMoreListView;
import com.zalrotro.common.OnLoadMoreListener;
import com.zalrotro.common.base.BaseFragment;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressView;

import java.util.ArrayList;

public class ThemeListFragment extends BaseFragment implements
		OnLoadMoreListener {

	private ProgressView progressView;
	private LoadMoreListView listView;

	private SwipeRefreshLayout refreshLayout;

	ThemeAdapter adapter;
	String type = "approved";
	/**
	 * Next page to request; -1 means the last page has been loaded and no more are fetched.
	 */
	int page = 1;

	@Override
	public void setArguments(Bundle bundle) {
		super.setArguments(bundle);
		// Without a bundle the type stays approved; a bundle lacking type sets it to null.
		if (bundle != null)
			type = bundle.getString("type");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reset so a recreated view starts again from the first page.
		page = 1;
		return inflater.inflate(R.layout.list_type_one_part, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		View view = getView();
		progressView = (ProgressView) view.findViewById(R.id.progressView);
		listView = (LoadMoreListView) view.findViewById(R.id.swipelist);
		listView.setOnLoadMoreListViewListener(this);
		adapter = new ThemeAdapter(getActivity(), new ArrayList<ThemeBean>());
		adapter.setType(type);
		listView.setAdapter(adapter);

		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.swipe_refresh);
		refreshLayout.setOnRefreshListener(new ThemeRefreshListener(this));
		getThemeRequest(type, true);
	}

	@Override
	public void onLoadMore() {
		if (page > 0) {
			getThemeRequest(type, false);
		}
	}

	public void getThemeRequest(String type, boolean showproView) {
		// page is read when the request is built, so callers must set it first, as
		// ThemeRefreshListener does.
		NetRequest request = new NetRequest(
				Request.Method.GET,
				"http://backend.example/transaction_app/themes/my_theme?type="
						+ type + "&page=" + page + "&", new Object[] {});
		request.finishListener = new ThemeListCallback(this);
		// Only the first load goes through progressView; refresh and load-more use their own
		// indicators.
		if (showproView) {
			progressView.startControl(request);
		} else {
			request.startVolley();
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
	
	public int getNextPage(int total, int currentPage){
		if(currentPage >= total) {
			return -1;
		} else {
			return currentPage + 1;
		}
	}


}
