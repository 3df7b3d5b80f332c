/*
 * Supplies a fixed array of fragments to a ViewPager, one page per fragment, with tab titles taken
 * from a list of GroupTagModel. The constructor writes each tag's id, and optionally its tag
 * field, into the arguments of the fragment at the same index. The page count follows the fragment
 * array; titles past its end are ignored, and positions without a title show an empty string.
 */
package com.zalrotro.common.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalrotro.group.detail.GroupTagModel;

import java.util.List;

/**
 * 带标题的ViewPager Adapter
 * 每页一个Fragment,标题取自对应的GroupTagModel,其id放入Fragment的参数中
 */
public class CommonTitleTabAdapter extends FragmentPagerAdapter {
    private List<GroupTagModel> titles;
    private final Fragment[] fragments;

    /**
     * @param idKey 放入Fragment参数时tag id使用的key
     */
    public CommonTitleTabAdapter(FragmentManager fm, List<GroupTagModel> titles, Fragment[] fragments, String idKey) {
        this(fm, titles, fragments, idKey, null);
    }

    /**
     * @param idKey  放入Fragment参数时tag id使用的key
     * @param tagKey 放入Fragment参数时tag的tag字段使用的key
     */
    public CommonTitleTabAdapter(FragmentManager fm, List<GroupTagModel> titles, Fragment[] fragments, String idKey, String tagKey) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
        // Stops at the shorter of the two; for example 4 fragments and 3 titles leave the fourth
        // fragment's arguments untouched.
        for (int i = 0; i < fragments.length && i < titles.size(); i++) {
            Bundle args = fragments[i].getArguments();
            // Existing arguments are kept and extended, so keys the caller already set survive
            // unless they equal idKey or tagKey.
            if (args == null) {
                args = new Bundle();
            }
            args.putString(idKey, titles.get(i).getId());
            if (tagKey != null) {
                args.putString(tagKey, titles.get(i).getTag());
            }
            // 子类在setArguments中读取参数,所以先放入再设置
            fragments[i].setArguments(args);
        }
    }

    /**
     * 更换标题数据
     */
    public void setTitle(List<GroupTagModel> titles) {
        // Only the titles change; the fragments and the ids in their arguments stay as the
        // constructor set them.
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Guards against a titles list shorter than the fragment array.
        if (position < titles.size()) {
            return titles.get(position).getTitle();
        }
        return "";
    }
}
