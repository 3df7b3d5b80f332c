package com.zalrotro.group.detail;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.home.page1.modelbean.Home_buttonuser_Bean;

import java.util.ArrayList;

class FragmentServerCallback implements ServerFinishListener {
	
	final GroupDetailChildrenFragment fragment;
	
	FragmentServerCallback(GroupDetailChildrenFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void serverFinish(ServerResult result) {
		// An empty page sets page to -1. The page-1 clear must run before getPage advances page,
		// or a refresh would append to, or keep, old rows. A missing seniorities array throws.
		if (result.isContinue) {
			ArrayList<Home_buttonuser_Bean> arrayList = (ArrayList<Home_buttonuser_Bean>) JSON
					.parseArray(result.bodyData
							.optJSONArray("seniorities").toString(),
							Home_buttonuser_Bean.class);
			if (arrayList == null)
				;
			else {
				if (fragment.page == 1) {
					fragment.listAdapter.clear();
				}
				if (arrayList.size() == 0)
					fragment.page = -1;
				else if (arrayList.size() > 0) {
					fragment.getPage(result.bodyData);
					fragment.listAdapter.addAllItem(arrayList);
				}
			}
		}
		fragment.resetRefresh();
	}
}
