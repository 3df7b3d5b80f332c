/*
 * Tag detail screen showing a paged XListView of users for one tag, fetched from tag_seniorities
 * by tag id, page and sort id. Its header holds a row-wrapped recent-search view, and a
 * full-screen popup offers sort choices. Picking a tag or a sort resets page to 1, clears the
 * adapter and refetches; getPage moves page forward after each response, or sets it to -1 once
 * total_page is reached. initChildPager switches to a ViewPager with a tab strip, one
 * GroupDetialChildrenFragment per entry in tabs, and preselects the tab whose id matches child_id.
 */
package com.zalrotro.group.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressView;
import com.zalrotro.common.page.tab.PagerSlidingTabStrip;
import com.zalrotro.common.utilis.DensityUtil;
import com.zalrotro.common.xListView.XListView;
import com.zalrotro.group.detail.pop.GroupPopView;
import com.zalrotro.group.detail.pop.SortClickListener;
import com.zalrotro.group.detail.pop.Sort_typesBean;
import com.zalrotro.home.page1.usersection.UserSectionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GroupDetialActivity extends BaseActivity implements
		ItemClickListener, SortClickListener {
	XListView listView;
	UserSectionAdapter adapter;
	private ProgressView progressView;
	/**
	 * The page counter is one-based, and -1 means the last page has already been loaded.
	 */
	int page = 1;
	/**
	 * Sent as sort_id, and replaced by the id of the sort option chosen in the popup.
	 */
	String sortId = "1";
	
	PopupWindow popupWindow;
	FrameLayout loadingFrame;
	View emptyView;
	private String tagId;
	View anchorView;
	GroupPopView popView;
	private View headerView;
	private int fromTag;
	private String childId;
	ViewPager viewPager;
	PagerSlidingTabStrip tabStrip;
	boolean firstLoad = true;
	private GroupDetialTabAdapter tabAdapter;
	List<GroupTab> tabs;
	private BusinessRecentlSearchView searchView;


	/**
	 * This launcher passes child_id, which initChildPager uses to preselect a tab. Because
	 * from_tag is absent, it reads as 0 here and the header search view receives the 7dp top
	 * margin.
	 */
	public static void startGouDetaiActivity(Context context, String id, String childId,
			String title) {
		Intent intent = new Intent(context, GroupDetialActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("title", title);
		intent.putExtra("child_id", childId);
		context.startActivity(intent);
	}

	/**
	 * This launcher passes from_tag instead of child_id. childId is then null, so no tab id equals
	 * it and the pager stays on its first page.
	 */
	public static void startGouDetaiActivity(Context context, String id, String title, int from_tag) {
		Intent intent = new Intent(context, GroupDetialActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("title", title);
		intent.putExtra("from_tag", from_tag);
		context.startActivity(intent);
	}

	ArrayList<Sort_typesBean> sortTypes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group);
		viewPager = (ViewPager) findViewById(R.id.child_viewpager);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		loadingFrame = (FrameLayout) findViewById(R.id.loading_frame);
		emptyView = findViewById(R.id.empty_view);
		progressView = (ProgressView) findViewById(R.id.progress);
		listView = (XListView) findViewById(R.id.list_view);
		adapter = new UserSectionAdapter(context);
		// fromTag and childId are read before initHeaderView because the header margin depends on
		// fromTag.
		fromTag  =  getIntent().getIntExtra("from_tag", 0);
		childId  =  getIntent().getStringExtra("child_id");
		initHeaderView();
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new DetailListListener(this));
		listView.setFooterViewGONE();
		// tagId must be set before call_now, since it is concatenated into the request URL; a null
		// value would be sent as the text "null".
		tagId =  getIntent().getStringExtra("id");
		call_now(true);
		setTitle(getIntent().getStringExtra("title"));
		// The popup uses the empty view as its anchor and drops down below it.
		anchorView = findViewById(R.id.empty_view);
		popView = new GroupPopView(context);
		popView.listener = this;
	}

	private void initHeaderView() {
		headerView = View.inflate(context, R.layout.header_layout_detail, null);
		 searchView = (BusinessRecentlSearchView) headerView.findViewById(R.id.recently_search_layout);
		Log.i("GroupDetail", " fromTag " + fromTag );
		if(fromTag != 1){
			// The cast assumes the search view sits inside a RelativeLayout in the header layout.
			// Only when fromTag is not 1 does the view get an extra 7dp top margin.
			android.widget.RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchView.getLayoutParams();
			params.topMargin = DensityUtil.dip2px(7);
			searchView.setLayoutParams(params);
		}
		listView.addHeaderView(headerView);

	}
	/**
	 * When isVisible is true the request goes through progressView.startControl; when false it is
	 * started directly with startVolley, bypassing the progress view. Example: tagId "5", page 2
	 * and sortId "1" give ...tag_seniorities?tag=5&page=2&sort_id=1.
	 */
	public void call_now(boolean isVisible) {
		NetRequest request = new NetRequest(0,
				"http://app-server.example/transaction_app/v1/users/tag_seniorities?tag=" + tagId
				+ "&page=" + page + "&sort_id=" + sortId, new Object[] {});
		request.callback = new TagSeniorityCallback(this);
		if(isVisible) {
			progressView.startControl(request);
		} else {
			request.startVolley();
		}
	}

	public void getPage(JSONObject obj) {
		// optInt returns 0 when total_page is missing, so any page of 0 or more then becomes -1.
		int total_page = obj.optInt("total_page");
		// page -1 marks that the last page has been loaded
		if (page >= total_page) {
			// Example with total_page 3: page 1 becomes 2, then 3, and after the response for page
			// 3 it becomes -1.
			page = -1;
		} else {
			page = page + 1;
		}
	}

	private void showRecentSearches(ArrayList<GroupDetialModel> datas) {
		// This local adapter shadows the list adapter field and is rebuilt on every call, with
		// this activity registered as its callback.
		RecentSearchAdapter adapter = new RecentSearchAdapter(context);
		adapter.setCallBack(this);
		adapter.clear();
		searchView.cleanView();
		// Rows are emptied and then detached so that setAdapter starts from an empty container
		// instead of adding rows below the old ones.
		searchView.removeAllViews();
		for (GroupDetialModel businessRecently : datas) {
			adapter.add(businessRecently);
		}
		searchView.setAdapter(adapter);
	}

	final void stopListRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void itemClick(String id, String title) {
		// Resetting page and clearing the adapter before refetching keeps the new tag's results
		// from being appended to the previous tag's rows.
		tagId = id;
		page = 1;
		adapter.clear();
		firstLoad = false;
		call_now(true);
		setTitle(title);
	}

	@Override
	public void fClick(int id) {
		// Only the R.id.icon view opens the sort popup; every other id is left to the base class.
		super.fClick(id);
		switch (id) {
		case R.id.icon:
			BasePopwindow(anchorView, popView);
			break;
		default:
			break;
		}
	}


	/**
	 * A new PopupWindow is built on every call, and the field always holds the latest one, which
	 * clickGroup later dismisses.
	 */
	public void BasePopwindow(View v, View contentView) {
		// 创建一个PopupWindow
		// 参数1:contentView 指定PopupWindow的内容
		// 参数2:宽度
		// 参数3:高度

		popupWindow = new PopupWindow(contentView,
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// 设置弹窗中的布局是否可以获取到焦点
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.ZalrotroPopwindWindow);
		// 点击空白处时，隐藏掉pop窗口
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		// 设置一个透明的背景，不然无法实现点击弹窗外，弹窗消失
		ColorDrawable dw = new ColorDrawable(Color.parseColor("#80000000"));
		popupWindow.setBackgroundDrawable(dw);
		// 设置好参数之后再show
		if (!popupWindow.isShowing()) {
			// A freshly created window is not showing yet, so this branch runs on each call. The
			// window closes through an outside touch or through clickGroup.
			popupWindow.showAsDropDown(v);
		} else {
			popupWindow.dismiss();
		}
	}

	@Override
	public void clickGroup(Sort_typesBean bean) {
		// The chosen sort title is shown on the right of the title bar. popupWindow must already
		// exist here, which holds because the choice comes from a popup that BasePopwindow opened.
		titleBar.setrightTitle(bean.title);
		sortId = bean.id;
		page = 1;
		popupWindow.dismiss();
		adapter.clear();
		call_now(true);
	}

	public void initChildPager() {
		// Hides the loading and empty views and reveals the tabbed pager; tabs must be filled
		// before this is called.
		loadingFrame.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		viewPager.setVisibility(View.VISIBLE);
		tabStrip.setVisibility(View.VISIBLE);
		tabAdapter  = new GroupDetialTabAdapter(getSupportFragmentManager());
		tabAdapter.setTitle(tabs);
		viewPager.setAdapter(tabAdapter);
		tabStrip.setViewPager(viewPager);
		int index = tabs.size();
		// The loop does not stop at the first match, so if several tabs share childId the last one
		// ends up selected.
		for (int i = 0; i < index; i++) {
			if(tabs.get(i).getId().equals(childId)){
				viewPager.setCurrentItem(i);
			}
		}
		
	}
}
