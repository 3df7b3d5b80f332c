/*
 * Serves a fixed list of prebuilt ImageViews to a ViewPager instead of creating views per
 * position. instantiateItem adds the stored view for a position and returns that view as its key,
 * and isViewFromObject matches by identity. destroyItem removes the same view while keeping it in
 * the list for reuse.
 */
package com.zalrotro.common.loading;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class GuideViewPagerAdapter extends PagerAdapter {

    /**
     * The same list the caller holds; every element must be an ImageView, since both add and
     * remove cast to it.
     */
    private ArrayList<Object> pages;

    public GuideViewPagerAdapter(ArrayList<Object> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) pages.get(position));
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public Object instantiateItem(View container, int position) {
        ImageView imageView = (ImageView) pages.get(position);
        ((ViewPager) container).addView(imageView, 0);
        return imageView;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {

    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

    }

}
