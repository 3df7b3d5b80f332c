/*
 * Creates one GroupDetailChildrenFragment per child tag, passing the tag id as the id argument,
 * and labels each tab with the tag's title. setTitle must supply the tag list before the pager
 * asks for getCount.
 */
package com.zalrotro.group.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class GroupDetailTabAdapter extends FragmentPagerAdapter {
	
	private List<GroupTagModel> tags;
	private String tag;
	
	private GroupDetailChildrenFragment fragment;

	public void setTitle(List<GroupTagModel> tags) {
		this.tags = tags;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}

	public GroupDetailTabAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		
		// A new fragment is built on each call; the field keeps only the latest one.
		fragment = new GroupDetailChildrenFragment();
		Bundle bundle = new Bundle();
		bundle.putString("id",tags.get(position).getId());
		fragment.setArguments(bundle);
		
		return fragment;
	}

	@Override
	public int getCount() {
		return tags.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return tags.get(position).getTitle();
	}

}
