/*
 * Horizontal pager of news cards. It inflates top_webview_scroll, finds a ViewPager and an
 * indicator row, and backs the pager with MyPagerAdapter over a list of prebuilt page views.
 * loadData passes the items through a fresh NewsListAdapter, takes one row view per item and
 * stores those views as the pages. MyOnPageChangeListener records the selected page and calls
 * updateIndicator, which draws one dot per page with the current one focused. The adapter's views
 * and pageViews are the same list object, so the dot count always matches the loaded pages.
 */
package com.zalrotro.home.page1.webviewscroll;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrotro.R;
import com.zalrotro.common.utilis.DensityUtils;
import com.zalrotro.common.utilis.img.BitmapUtils;
import com.zalrotro.home.page1.modelbean.Home_buttonnews_Bean;

import java.util.ArrayList;
import java.util.List;

public class Webview_scroll extends FrameLayout {
    private LinearLayout indicatorLayout;
    private ViewPager viewPager;
    private ArrayList<View> pageViews;
    /**
     * Index of the selected page, written by MyOnPageChangeListener and read by updateIndicator to
     * pick the focused dot.
     */
    int currentPage = 0;
    private Context context;

    public Webview_scroll(Context context) {
        this(context, null);

    }

    public Webview_scroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // The layout is attached before init because init finds the pager and indicator through
        // this view's findViewById, which only searches attached children.
        View view = inflate(context, R.layout.top_webview_scroll, null);
              addView(view,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        init();
    }


    /**
     * The indicator lookup must come first: initViewPager ends in refreshPages, which calls
     * updateIndicator and needs indicatorLayout.
     */
    public void init() {
        initIndicator();
        initViewPager();
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pageViews = new ArrayList<View>();

        // The adapter holds pageViews by reference, so later edits through either name change the
        // same list.
        viewPager.setAdapter(new MyPagerAdapter(pageViews));
        viewPager.setOnPageChangeListener(new Webview_scroll.MyOnPageChangeListener(this));

        refreshPages();
    }

    private void initIndicator() {
        indicatorLayout = (LinearLayout) findViewById(R.id.layout_indicator);
    }

    /**
     * Empties the shared page list, points the adapter at it again, notifies the pager, then
     * returns to page 0 and redraws the dots; at init this leaves zero pages and zero dots.
     */
    private void refreshPages() {
        if (pageViews != null) {
            pageViews.clear();


            MyPagerAdapter pagerAdapter = (MyPagerAdapter) viewPager.getAdapter();

            pagerAdapter.views = pageViews;
            viewPager.getAdapter().notifyDataSetChanged();
            viewPager.setCurrentItem(0);
            updateIndicator();


        }
    }

    /**
     * Builds one page per item from a fresh NewsListAdapter, whose getView(i, null, null) inflates
     * a new row already bound to its data and click listener; earlier pages are discarded first.
     * Three items give three pages and three dots with the first focused. A null list throws
     * NullPointerException in the loop.
     */
    public void loadData(List<Home_buttonnews_Bean> data) {

        NewsListAdapter adapter = new NewsListAdapter(context);
        adapter.clear();
        for (Home_buttonnews_Bean news : data) {
            adapter.add(news);
        }
        MyPagerAdapter pagerAdapter = (MyPagerAdapter) viewPager.getAdapter();

        // Because views and pageViews are one list, this also empties pageViews.
        pagerAdapter.views.clear();
        for (int i = 0; i < data.size(); i++) {
            pagerAdapter.views.add(adapter.getView(i, null, null));
        }

        // getItemPosition returns POSITION_NONE, so this notification makes the pager destroy
        // every old page and instantiate the new views.
        pagerAdapter.notifyDataSetChanged();

        viewPager.setCurrentItem(0);
        updateIndicator();
    }


    /**
     * Pager adapter over a caller-owned list of prebuilt views: instantiateItem adds the stored
     * view to the container and returns it as the page key, destroyItem removes it, and
     * isViewFromObject compares by identity.
     */
    public class MyPagerAdapter extends PagerAdapter {
        public List<View> views;
        public MyPagerAdapter(List<View> mListViews) {
            this.views = mListViews;
        }

        /**
         * The same view instance is reused, so it must have been removed by destroyItem before it
         * is added again, or addView throws IllegalStateException for a child that already has a
         * parent.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public int getItemPosition(Object object) {
            // pages are rebuilt whenever notifyDataSetChanged is called
            return POSITION_NONE;
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        /**
         * Returns null, so this adapter contributes no saved pager state.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }

    }

    /**
     * Keeps currentPage in step with the selected page and redraws the dots; scroll offsets and
     * scroll-state changes are ignored.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        final Webview_scroll scrollView;

        public MyOnPageChangeListener(Webview_scroll scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onPageSelected(int position) {
            scrollView.currentPage = position;

            scrollView.updateIndicator();
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    }

    /**
     * Rebuilds the dots from scratch: it removes every child, then adds one ImageView per entry in
     * pageViews, focused when its index equals currentPage, with DensityUtils.dip2px(5) padding on
     * the left and right. For 3 pages and currentPage 1 it adds unfocused, focused, unfocused;
     * with no pages the row stays empty.
     */
    final void updateIndicator() {

        indicatorLayout.removeAllViews();
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView pointImageView = new ImageView(context);
            if (i == currentPage) {
               pointImageView.setImageResource(R.drawable.page_indicator_focused);
            } else {
               pointImageView.setImageResource(R.drawable.page_indicator_unfocused);
            }
            pointImageView.setPadding(DensityUtils.dip2px(5), 0,
                    DensityUtils.dip2px(5), 0);
            indicatorLayout.addView(pointImageView);
        }
    }

    /**
     * Delegates to BitmapUtils.bitmapFromPath, passing url together with the fixed arguments 1080
     * and 1920.
     */
    public static Bitmap getLoacalBitmap(String url) {
            return BitmapUtils.bitmapFromPath(url,1080,1920);
    }




}
