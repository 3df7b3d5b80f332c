/*
 * One tab of the child-tag pager, showing the users of a single tag id that GroupDetailTabAdapter
 * passes in through arguments. It uses the same paged tag_seniorities request as
 * GroupDetailActivity. onActivityCreated wires the list and refresh views and sends the first
 * request. FragmentServerCallback appends each page, then calls getPage and resetRefresh.
 * FragmentRefreshListener, load-more and the click handlers drive page and sortId.
 */
package com.zalrotro.group.detail;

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
import com.zalrotro.group.detail.pop.GroupClickListener;
import com.zalrotro.group.detail.pop.GroupPopView;
import com.zalrotro.group.detail.pop.Sort_typesBean;
import com.zalrotro.home.page1.usersection.UserListAdapter;

import org.json.JSONObject;

public class GroupDetailChildrenFragment extends BaseFragment implements OnLoadMoreListener, ItemClickListener,GroupClickListener {
	
	private LoadMoreListView listView;
	UserListAdapter listAdapter;
	private SwipeRefreshLayout refreshLayout;
	private GroupPopView popView;
	private ProgressView progressView;
	private String groupId;
	int page=1;
	private String sortId = "1";

	/**
	 * Reads the tag id as soon as arguments are set, which GroupDetailTabAdapter does before
	 * returning the fragment.
	 */
	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		if(args != null)
			groupId = args.getString("id");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Each new view starts again from the first page, so a recreated view requests page 1.
		page = 1;
		return inflater.inflate(R.layout.fragment_group_detail_child, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		View view = getView();
		
		refreshLayout = (SwipeRefreshLayout)view.findViewById(2131558715);
		refreshLayout.setOnRefreshListener(new FragmentRefreshListener(this));
		progressView = (ProgressView)view.findViewById(R.id.progressView);
		listView = (LoadMoreListView)view.findViewById(2131558804);
		listView.setOnLoadMoreListViewListener(this);
		listAdapter = new UserListAdapter(activity);
		listView.setAdapter(listAdapter);
		
		// The first page loads through progressView; later pages and refreshes bypass it.
		doRequest(true);
		
		popView = new GroupPopView(activity);
		popView.clickListener = this;
	}

	@Override
	public void onLoadMore() {
		// page -1 means the last page has been loaded.
		if (page > 0) {
			doRequest(false);
		}
		
	}

	public void doRequest(boolean start) {
		NetRequest request = new NetRequest(Request.Method.GET,
				"http://service.example/transaction_app/v1/users/tag_seniorities?"
				+ "tag=" + groupId + "&page=" + page + "&sort_id="
						+ sortId + "&", new Object[] {});
		request.finishListener = new FragmentServerCallback(this);
		if (start)
			progressView.startControl(request);
		else
			request.startVolley();

	}

	/**
	 * Same rule as the activity: with total_page 4, page 4 becomes -1, and a missing total_page
	 * reads as 0 and ends paging.
	 */
	public void getPage(JSONObject jsonObject) {
		int total = jsonObject.optInt("total_page");
		if (page >= total) {
			page = -1;
		} else {
			page++;
		}

	}

	/**
	 * Runs after every response, whether or not it continued.
	 */
	public void resetRefresh() {
		refreshLayout.setRefreshing(false);
		if (page < 0)
			listView.noMoreData();
		else
		listView.showLoadMore();
		
	}

	/**
	 * Clears the list and requests page 1 with the new sort id.
	 */
	@Override
	public void clickGroup(Sort_typesBean sortTypesBean) {
		sortId = sortTypesBean.id;
		page = 1;
		listAdapter.clear();
		doRequest(true);
			
	}

	/**
	 * Switches this tab to another tag id and reloads from page 1.
	 */
	@Override
	public void itemClick(String id, String title) {
		groupId = id;
		page = 1;
		listAdapter.clear();
		doRequest(true);
		
	}

}
