/*
 * Tabbed form of the tag detail list, one instance per pager page. The tag id arrives through
 * setArguments, and once the host activity exists onActivityCreated wires the XListView and
 * fetches the first page from tag_seniorities. Paging and sorting follow the activity: page starts
 * at 1, getPage advances it or sets -1 after the last page, and clickGroup or itemClick reset it
 * to 1 and clear the adapter before refetching.
 */
package com.zalrotro.group.detail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseFragment;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressView;
import com.zalrotro.common.xListView.XListView;
import com.zalrotro.group.detail.pop.GroupPopView;
import com.zalrotro.group.detail.pop.SortClickListener;
import com.zalrotro.group.detail.pop.Sort_typesBean;
import com.zalrotro.home.page1.usersection.UserSectionAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class GroupDetialChildrenFragment extends BaseFragment implements
		ItemClickListener, SortClickListener {
	ArrayList<Sort_typesBean> sortTypes;
	XListView listView;
	UserSectionAdapter adapter;
	private ProgressView progressView;
	int page = 1;
	String sortId = "1";
	PopupWindow popupWindow;
	private String tagId;
	GroupPopView popView;
	boolean firstLoad = true;

	@Override
	public void setArguments(Bundle args) {
		// tagId is captured as soon as arguments are attached, which GroupDetialTabAdapter does
		// before returning the fragment. Null arguments leave tagId unchanged.
		super.setArguments(args);
		if (args != null) {
			tagId = args.getString("id");
		}
		Log.i("GroupDetail", "tag " + tagId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Whenever the view is rebuilt, loading starts again from the first page.
		page = 1;
		View v = inflater.inflate(R.layout.fragment_group_detail, container, false);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up here through getView, so this relies on onCreateView having returned
		// the inflated layout. progressView must be assigned before call_now uses it.
		View rootView = getView();
		progressView = (ProgressView) rootView.findViewById(R.id.progress);
		listView = (XListView) rootView.findViewById(R.id.list_view);
		adapter = new UserSectionAdapter(activity);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new FragmentListListener(this));
		listView.setFooterViewGONE();
		call_now(true);
		popView = new GroupPopView(activity);
		popView.listener = this;
	}

	/**
	 * When isVisible is true the request is shown through the progress view; when false it is
	 * started directly with startVolley.
	 */
	public void call_now(boolean isVisible) {
		NetRequest request = new NetRequest(0, "http://app-server.example/transaction_app/v1/users/tag_seniorities?tag=" + tagId + "&page=" + page + "&sort_id=" + sortId, new Object[] {});
		request.callback = new FragmentTagCallback(this);
		if(isVisible) {
			progressView.startControl(request);
		} else {
			request.startVolley();
		}
	}

	public void getPage(JSONObject obj) {
		int total_page = obj.optInt("total_page");
		// page -1 marks that the last page has been loaded
		if (page >= total_page) {
			page = -1;
		} else {
			page = page + 1;
		}
	}

	final void stopListRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	public void BasePopwindow(View v, View contentView) {
		// 创建一个PopupWindow
		// 参数1:contentView 指定PopupWindow的内容
		// 参数2:宽度
		// 参数3:高度

		popupWindow = new PopupWindow(contentView,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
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
			popupWindow.showAsDropDown(v);
		} else {
			popupWindow.dismiss();
		}
	}

	@Override
	public void clickGroup(Sort_typesBean bean) {
		// popupWindow must have been created by BasePopwindow before this runs. Unlike the
		// activity, the fragment updates no title.
		sortId = bean.id;
		page = 1;
		popupWindow.dismiss();
		adapter.clear();
		call_now(true);
	}

	@Override
	public void itemClick(String id, String title) {
		// Same reset as clickGroup, keyed by tag instead of sort. The page title here comes from
		// the tab adapter, so the passed title is not used.
		tagId = id;
		page = 1;
		adapter.clear();
		firstLoad = false;
		call_now(true);
	}
}
