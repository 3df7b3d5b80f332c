/*
 * Shows the users for one tag, fetched page by page from the tag_seniorities endpoint with the
 * current tag, page and sort id. onStart issues the first request once. ActivityServerCallback
 * then either fills the flat list, sort popup and keyword header, or switches to a ViewPager of
 * GroupDetailChildrenFragment tabs when the tag has children. Paging state lives in page, which
 * refresh, load-more, keyword clicks and sort clicks reset or read, and which getPage advances
 * after each non-empty page. Several fields are package-private so ActivityServerCallback and
 * ActivityRefreshListener can change them directly.
 */
package com.zalrotro.group.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.LoadMoreListView;
import com.zalrotro.common.OnLoadMoreListener;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressView;
import com.zalrotro.common.page.tab.PagerSlidingTabStrip;
import com.zalrotro.common.utilis.DensityUtils;
import com.zalrotro.group.detail.pop.GroupClickListener;
import com.zalrotro.group.detail.pop.GroupPopView;
import com.zalrotro.group.detail.pop.Sort_typesBean;
import com.zalrotro.home.page1.usersection.UserListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Receives load-more from the list, keyword clicks from the header adapter and sort choices from
 * the popup.
 */
public class GroupDetailActivity extends BaseActivity implements
		OnLoadMoreListener, ItemClickListener,GroupClickListener {

	private LoadMoreListView listView;
	private ProgressView progressView;
	private View headerView;
	private BusinessRecentSearchView recentSearchView;
	/**
	 * Cleared and appended to by ActivityServerCallback.
	 */
	UserListAdapter listAdapter;
	private SwipeRefreshLayout refreshLayout;
	
	/**
	 * Shown in list mode by ActivityServerCallback and hidden by initChildPager; viewPager and
	 * tabStrip get the reverse.
	 */
	FrameLayout childContainer;
	ViewPager viewPager;
	PagerSlidingTabStrip tabStrip;
	View emptyView;
	

	/**
	 * Next page to request. A value of 1 makes the callback clear the list first. A value of -1
	 * means the last page has arrived, which blocks onLoadMore and makes resetRefresh show the
	 * no-more-data footer.
	 */
	int page = 1;

	/**
	 * While true, a response with keywords rebuilds the header; itemClick sets it to false and
	 * nothing shown sets it back.
	 */
	boolean firstLoad = true;

	/**
	 * Variant that preselects a child tab: initChildPager selects the tab whose id equals
	 * child_id. from_tag is absent here, so it reads as 0.
	 */
	public static void startGouDetailActivity(Context context, String id,
			String childId, String title) {
		Intent intent = new Intent(context, GroupDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("title", title);
		intent.putExtra("child_id", childId);
		context.startActivity(intent);
	}

	private int fromTag;
	private String childId;
	private String groupId;
	List<GroupTagModel> childTags;
	private GroupDetailTabAdapter tabAdapter;
	/**
	 * Keeps onStart from reloading each time the activity comes back to the foreground.
	 */
	private boolean needsLoad = true;

	/**
	 * Variant without a child id; a tag of 1 leaves the header's top margin as laid out, and any
	 * other value overrides it.
	 */
	public static void startGouDetailActivity(Context context, String id,
			String title, int tag) {
		Intent intent = new Intent(context, GroupDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("title", title);
		intent.putExtra("from_tag", tag);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_detail);

		fromTag = getIntent().getIntExtra("from_tag", 0);
		childId = getIntent().getStringExtra("child_id");
		groupId = getIntent().getStringExtra("id");
		setTitle(getIntent().getStringExtra("title"));
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		childContainer = (FrameLayout) findViewById(R.id.child_container);
		emptyView = findViewById(R.id.empty);

		progressView = (ProgressView) findViewById(R.id.progressView);
		listView = (LoadMoreListView) findViewById(2131558808);
		listView.setOnLoadMoreListViewListener(this);
		listAdapter = new UserListAdapter(context);
		listView.setAdapter(listAdapter);

		refreshLayout = (SwipeRefreshLayout) findViewById(2131558715);
		refreshLayout.setOnRefreshListener(new ActivityRefreshListener(this));

		// Must follow the listView lookup and the from_tag read, since the header is attached to
		// listView and its margin depends on fromTag.
		addRecentSearchHeader();
		popAnchor = findViewById(R.id.empty);
		popView = new GroupPopView(context);
		// Sort choices made in the popup come back to clickGroup.
		popView.clickListener = this;

	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if(needsLoad) {
			getGroupDetailRequest(true);
			needsLoad = false;
		}
	}

	private void addRecentSearchHeader() {
		headerView = View.inflate(context, R.layout.business_recent_search,
				null);
		recentSearchView = (BusinessRecentSearchView) headerView
				.findViewById(R.id.recent_search);

		// The cast requires the recent_search view to sit inside a RelativeLayout in the header
		// layout.
		if (fromTag != 1) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recentSearchView
					.getLayoutParams();
			layoutParams.topMargin = DensityUtils.dip2px(7);
			recentSearchView.setLayoutParams(layoutParams);
		}

		listView.addHeaderView(headerView);

	}

	@Override
	public void onLoadMore() {
		// Once page is -1, scroll events send nothing until a refresh or a click resets page to 1.
		if (page > 0) {
			getGroupDetailRequest(false);
		}
	}

	/**
	 * Sent as sort_id; ActivityServerCallback marks the sort type with this id as selected.
	 */
	String sortId = "1";
	private View popAnchor;
	GroupPopView popView;
	PopupWindow popupWindow;

	/**
	 * The first load and keyword or sort changes pass true and hand the request to
	 * progressView.startControl. Refresh and load-more pass false and start it directly with
	 * startVolley.
	 */
	public void getGroupDetailRequest(boolean isStart) {

		NetRequest request = new NetRequest(
				Request.Method.GET, "http://service.example/transaction_app/v1/users/tag_seniorities?tag="
						+ groupId + "&page=" + page + "&sort_id=" + sortId
						+ "&", new Object[] {});
		
		request.finishListener = new ActivityServerCallback(this);
		if (isStart) {
			progressView.startControl(request);
		} else
			request.startVolley();

	}

	/**
	 * Advances page after a non-empty response. With total_page 3, page 2 becomes 3 and page 3
	 * becomes -1; a missing total_page reads as 0, so any positive page turns into -1.
	 */
	public void getPage(JSONObject jsonObject) {
		int totalPage = jsonObject.optInt("total_page");
		if (page >= totalPage) {
			page = -1;
		} else {
			page++;
		}
	}

	/**
	 * Called after every response, successful or not, to stop the refresh spinner and pick the
	 * list footer from page.
	 */
	public void resetRefresh() {
		refreshLayout.setRefreshing(false);
		if (page < 0)
			listView.noMoreData();
		else
			listView.showLoadMore();

	}

	/**
	 * Kept so itemClick can redraw the header with the same models and the selection
	 * KeywordClickListener just stored.
	 */
	GroupDetailKeywordAdapter adapter;

	/**
	 * Builds a new adapter each time and empties the header before refilling it, so earlier
	 * keywords do not stay beside the new ones.
	 */
	void showKeywords(ArrayList<GroupDetailModel> models) {
		adapter = new GroupDetailKeywordAdapter(context);
		adapter.setCallBack(this);
		adapter.clear();
		recentSearchView.cleanView();
		recentSearchView.removeAllViews();
		for (GroupDetailModel groupDetailModel : models) {
			adapter.add(groupDetailModel);
		}
		recentSearchView.setAdapter(adapter);
	}

	/**
	 * The header is redrawn here rather than from the response because firstLoad is now false.
	 * Redrawing calls getView again, so the clicked keyword gets the selected background.
	 */
	@Override
	public void itemClick(String id, String title) {
		groupId = id;
		page = 1;
		listAdapter.clear();
		firstLoad = false;
		getGroupDetailRequest(true);

		setTitle(title);

		recentSearchView.cleanView();
		recentSearchView.removeAllViews();
		recentSearchView.setAdapter(adapter);

	}

	@Override
	public void fClick(int resource) {
		super.fClick(resource);
		switch (resource) {
		case R.id.right_text:
			// The sort popup drops below popAnchor, the same view as emptyView.
			BasePopwindow(popAnchor, popView);
			break;

		default:
			break;
		}
	}

	/**
	 * Builds a full-width popup around view that takes focus, reacts to touches outside, and shows
	 * it below v.
	 */
	public void BasePopwindow(View v, View view) {
		popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(2131296397);
		popupWindow.setOutsideTouchable(true);

		popupWindow.update();

		ColorDrawable cd = new ColorDrawable(Color.parseColor("#80000000"));
		popupWindow.setBackgroundDrawable(cd);

		if (!popupWindow.isShowing()) {
			popupWindow.showAsDropDown(v);
		} else {
			popupWindow.dismiss();

		}
	}

	ArrayList<Sort_typesBean> sortTypes;

	/**
	 * Relies on popupWindow having been created by BasePopwindow, since it dismisses it. Resets to
	 * page 1 and clears the list so the re-sorted results replace the old ones.
	 */
	@Override
	public void clickGroup(Sort_typesBean sortTypesBean) {

		titleFragment.setrightTitle(sortTypesBean.title);
		sortId = sortTypesBean.id;
		page = 1;
		popupWindow.dismiss();
		listAdapter.clear();
		getGroupDetailRequest(true);

	}
	
	/**
	 * Each child tag becomes one tab. If no tag id equals childId, including when childId is null,
	 * the pager stays on its first tab.
	 */
	public void initChildPager() {
		childContainer.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		viewPager.setVisibility(View.VISIBLE);
		tabStrip.setVisibility(View.VISIBLE);
		tabAdapter = new GroupDetailTabAdapter(getSupportFragmentManager());
		tabAdapter.setTitle(childTags);
		viewPager.setAdapter(tabAdapter);
		tabStrip.setViewPager(viewPager);
		for (int i = 0, size = childTags.size(); i < size; i++) {
			if (childTags.get(i).getId().equals(childId)) {
				viewPager.setCurrentItem(i);
			}
		}
	
	}

}
