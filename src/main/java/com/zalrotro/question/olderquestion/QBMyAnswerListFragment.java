/*
 * Shows a paged, pull-to-refresh list of the user's answers of one type, read from the "id"
 * argument. page holds the next page to fetch and becomes -1 after the last one. The refresh
 * listener, the load-more footer and activity results all lead to getMyAnswerRequest, while
 * getPage and resetRefresh update the paging state and the footer.
 */
package com.zalrotro.question.olderquestion;

import android.app.Activity;
import android.content.Intent;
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
import com.zalrotro.common.net.view.ProgressDialog;

import org.json.JSONObject;

public class QBMyAnswerListFragment extends BaseFragment implements OnLoadMoreListener {
	
	SwipeRefreshLayout swipeRefreshLayout;
	LoadMoreListView listView;
	MyAnswerAdapter adapter;
	private String answerType;
	/**
	 * Next page to request, starting at 1; -1 means no more pages and stops onLoadMore.
	 */
	int page = 1;

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		if (args != null) {
			answerType = args.getString("id");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reset whenever the view is created so a recreated view starts again from the first page.
		page = 1;
		return View.inflate(activity, R.layout.fragment_my_answer_list, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		listView = (LoadMoreListView) view.findViewById(R.id.lv_question);
		adapter = new MyAnswerAdapter(getActivity(), null, R.layout.item_my_answer_list);
		listView.setAdapter(adapter);
		listView.setOnLoadMoreListViewListener(this);
		swipeRefreshLayout.setOnRefreshListener(new AnswerListRefreshListener(this));
		listView.setOnItemClickListener(new AnswerListItemClickListener(this));
		getMyAnswerRequest(true);
	}

	public void getMyAnswerRequest(boolean isDialog) {
		NetRequest request = new NetRequest(Request.Method.GET,
				"http://qa-service.example/transaction_app/answers?type=" + answerType + "&page=" + page + "&",
				new Object[0]);
		request.finishListener = new AnswerListResultCallback(this);
		// Only the first load shows a progress dialog; load-more and reloads after a result run
		// quietly through startVolley.
		if (isDialog) {
			new ProgressDialog(activity).startControl(request);
		} else {
			request.startVolley();
		}
	}

	public void getPage(JSONObject jsonObject) {
		int totalPage = jsonObject.optInt("total_page");
		// Example with total_page 3: after page 1 page becomes 2, after page 3 it becomes -1. A
		// missing total_page reads as 0, so the first page already ends paging.
		if (page >= totalPage) {
			page = -1;
		} else {
			page++;
		}
	}

	public void resetRefresh() {
		swipeRefreshLayout.setRefreshing(false);
		if (page < 0) {
			listView.noMoreData();
		} else {
			listView.showLoadMore();
		}
	}

	@Override
	public void onLoadMore() {
		if (page > 0) {
			getMyAnswerRequest(false);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A RESULT_OK from a launched screen reloads from page 1 without a dialog.
		if (resultCode == Activity.RESULT_OK) {
			page = 1;
			getMyAnswerRequest(false);
		}
	}
}
