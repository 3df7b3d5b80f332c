/*
 * Turns each tag_seniorities response into activity state. A body with an empty child_tags array
 * keeps the activity in single-list mode. In that mode the sort popup, the keyword header and the
 * user list are filled from the sort_types, keywords and seniorities arrays. A non-empty child tag
 * list hands over to initChildPager, whose tab fragments load their own lists. Whatever the
 * outcome, resetRefresh runs last so the spinner stops and the list footer matches the new page
 * value.
 */
package com.zalrotro.group.detail;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalrotro.R;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.group.detail.pop.Sort_typesBean;
import com.zalrotro.home.page1.modelbean.Home_buttonuser_Bean;

import java.util.ArrayList;

class ActivityServerCallback implements ServerFinishListener {
	
	final GroupDetailActivity activity;
	
	ActivityServerCallback(GroupDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void serverFinish(ServerResult result) {
		// When isContinue is false nothing is parsed and the views keep their current mode; only
		// the final resetRefresh applies.
		if (result.isContinue) {
			activity.childTags = (ArrayList<GroupTagModel>) JSON.parseArray(
					result.bodyData.optJSONArray("child_tags").toString(),
					GroupTagModel.class);

			// An empty list selects list mode; a non-empty list falls to the else branch and
			// builds the pager.
			if (activity.childTags != null
					&& activity.childTags.size() <= 0) {
				activity.childContainer.setVisibility(View.VISIBLE);
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.viewPager.setVisibility(View.GONE);
				activity.tabStrip.setVisibility(View.GONE);

				activity.sortTypes = (ArrayList<Sort_typesBean>) JSON.parseArray(result.bodyData
						.optJSONArray("sort_types").toString(),
						Sort_typesBean.class);

				// When sort types arrive, the title's right text and arrow icon are set, and
				// popView.cleanData runs before the loop below adds each sort type.
				if (activity.sortTypes != null && activity.sortTypes.size() > 0) {

					if (activity.titleFragment != null && activity.titleFragment.isAdded()) {
						activity.titleFragment
								.setrightTitle("综合排序", R.drawable.icon_pull_arrow);
					}
					activity.popView.cleanData();
				}

				for (int i = 0; i < activity.sortTypes.size(); i++) {
					Sort_typesBean sortTypesBean = activity.sortTypes
							.get(i);
					// Selection is by string equality with the current sortId, so with the default
					// "1" only the entry whose id is "1" is marked.
					if (activity.sortId.equals(sortTypesBean.id)) {
						sortTypesBean.isSelect = true;
					}
					activity.popView.adddata(sortTypesBean);
				}

				// Keywords are drawn only while firstLoad is true; after a keyword click,
				// itemClick redraws the header itself.
				if (activity.firstLoad
						&& result.bodyData.optJSONArray("keywords") != null) {

					ArrayList<GroupDetailModel> models = (ArrayList<GroupDetailModel>) JSON.parseArray(
							result.bodyData.optJSONArray("keywords")
									.toString(), GroupDetailModel.class);
					if (models == null || models.size() <= 0)
						;
					else
						activity.showKeywords(models);

				}

				ArrayList<Home_buttonuser_Bean> arrayList = (ArrayList<Home_buttonuser_Bean>) JSON
						.parseArray(result.bodyData
								.optJSONArray("seniorities").toString(),
								Home_buttonuser_Bean.class);
				// A null parse leaves both the list and page unchanged.
				if (arrayList == null)
					;
				else {
					// An empty page stops paging. The page-1 check has to run before getPage
					// advances page, so a refresh replaces the list, empty or not, instead of
					// appending.
					if (activity.page == 1) {
						activity.listAdapter.clear();
					}
					if (arrayList.size() == 0)
						activity.page = -1;
					else if (arrayList.size() > 0) {
						activity.getPage(result.bodyData);
						activity.listAdapter.addAllItem(arrayList);
					}
				}
			} else {
				// Pager mode loads no list rows here; each tab fragment requests its own tag.
				activity.initChildPager();
			}
		}

		activity.resetRefresh();
	}
}
