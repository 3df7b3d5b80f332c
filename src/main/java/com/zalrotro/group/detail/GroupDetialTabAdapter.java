/*
 * Pager adapter that makes one GroupDetialChildrenFragment per GroupTab, passing the tab id as the
 * "id" argument and using the tab title as the page title. setTitle must be called before the
 * adapter is attached, because getCount and getItem read the list directly.
 */
package com.zalrotro.group.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class GroupDetialTabAdapter extends FragmentPagerAdapter {


    private List<GroupTab> titles;
    private String tag;
    private GroupDetialChildrenFragment currentFragment;

    public void setTitle(List<GroupTab> titles) {

        this.titles = titles;

    }


    public void setTag(String tag) {
        this.tag = tag;
    }

    public GroupDetialTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {


        // FragmentPagerAdapter calls getItem only when no fragment exists for a position, so
        // currentFragment holds the most recently created page, not necessarily the one on screen.
        currentFragment = new GroupDetialChildrenFragment();
        Bundle args = new Bundle();
        args.putString("id", titles.get(position).getId());
        currentFragment.setArguments(args);
        return currentFragment;
    }


    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getTitle();
    }
}
