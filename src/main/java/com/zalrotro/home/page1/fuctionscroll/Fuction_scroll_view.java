/*
 * Shows function entries as pages of a ViewPager, with one dot indicator per page. loadData turns
 * each Home_buttonfunctions_Bean into a view through a FunctionAdapter and puts those views into
 * MyPagerAdapter's list, one bean per page. MyOnPageChangeListener stores the selected page in
 * currentPage and redraws the dots so that page is highlighted. The pager adapter and this view
 * share the pageViews list, and updateIndicators draws one dot per entry in it.
 */
package com.zalrotro.home.page1.fuctionscroll;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrotro.common.utilis.DensityUtils;
import com.zalrotro.common.utilis.img.BitmapUtils;
import com.zalrotro.home.page1.modelbean.Home_buttonfunctions_Bean;

import java.util.ArrayList;
import java.util.List;

public class Fuction_scroll_view extends FrameLayout {

    private LinearLayout indicatorLayout;

    /**
     * Index of the selected page, changed only by the page-change listener; updateIndicators draws
     * the dot at this index with the selected drawable.
     */
    int currentPage = 0;
    private Context context;
    private ViewPager viewPager;
    private ArrayList<View> pageViews;

    public Fuction_scroll_view(Context context){
        this(context, null);
    }
    public Fuction_scroll_view(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        View itemView = mInflater.inflate(2130903151, null);
        // The inflated content fills the width and wraps its height.
        addView(itemView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        init();
    }

      /*  * 初始化函数     */
    public void init() {
        // Order matters: the indicator layout must be found first, because setupViewPager calls
        // refreshPages, which calls updateIndicators.
        initIndicatorLayout();
        setupViewPager();
    }
    private void setupViewPager() {
        viewPager = (ViewPager)this.findViewById(2131558774);
        pageViews = new ArrayList<>();
        // The adapter keeps a reference to pageViews itself, so changes to that list are what the
        // pager and the dots reflect.
        MyPagerAdapter adapter = new MyPagerAdapter(pageViews);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        refreshPages();
    }
    /** 初始化指示器layout */
    private void initIndicatorLayout() {
        indicatorLayout = (LinearLayout)this.findViewById(2131558831);
    }
    /** 刷新页面 */
    private void refreshPages() {
        if(pageViews != null) {
            pageViews.clear();
            MyPagerAdapter adapter = (MyPagerAdapter)viewPager.getAdapter();
            // Points the adapter back at pageViews; with the list emptied, the pager shows no
            // pages and no dots are drawn.
            adapter.views = pageViews;
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0);

            updateIndicators();
        }
    }

    /** 根据功能数据生成页面并显示
     */
    public void loadData(List<Home_buttonfunctions_Bean> list)  {
        // A new FunctionAdapter is built on each call, only to create the page views.
        FunctionAdapter adapter = new FunctionAdapter(context);
        adapter.clear();
        for (Home_buttonfunctions_Bean bean:list)
        {
            adapter.add(bean);
        }

        MyPagerAdapter pagerAdapter = (MyPagerAdapter)viewPager.getAdapter();
        pagerAdapter.views.clear();
        for (int i=0; i<list.size(); i++)
        {
            // Each page is the adapter's view for position i, built with no recycled view and no
            // parent, so every page is freshly inflated. For example, three beans give three pages
            // and three dots.
            pagerAdapter.views.add(adapter.getView(i, null, null));
        }

        // Because getItemPosition returns POSITION_NONE, this makes the pager discard and rebuild
        // every page from the new list.
        pagerAdapter.notifyDataSetChanged();

        viewPager.setCurrentItem(0);
        updateIndicators();
    }
    /** 更新指示器样式 */
    final void updateIndicators() {
        //首先清空指示器
        LinearLayout indicatorLayout = this.indicatorLayout;
        // Dots are rebuilt from scratch on every call, so their count follows pageViews.size().
        indicatorLayout.removeAllViews();

        //添加新的指示点
        for(int i = 0; i < pageViews.size(); i++) {
            ImageView indicator = new ImageView(context);
            // The dot at currentPage uses one drawable and every other dot another. For example,
            // with 4 pages and currentPage 1, the second dot is the highlighted one.
            if(i == currentPage) {
                indicator.setImageResource(2130837618);
            }else {
                indicator.setImageResource(2130837619);
            }
            // 5dp of horizontal padding on each side, converted to pixels, spaces the dots apart.
            indicator.setPadding(DensityUtils.dip2px(5), 0, DensityUtils.dip2px(5), 0);
            indicatorLayout.addView(indicator);
        }
    }

    public static Bitmap getLoacalBitmap(String url){
        // Decodes a bitmap from a file path through BitmapUtils, passing the fixed arguments 1080
        // and 1920.
        return BitmapUtils.bitmapFromPath(url, 1080, 1920);//转换成Bitmap
    }

    /** 页面改变事件监听器 */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            updateIndicators();
        }
    }

    /** 页面PagerAdapter */
    public class MyPagerAdapter extends PagerAdapter {
        /**
         * Public so that refreshPages and loadData can replace or edit the page list directly;
         * they call notifyDataSetChanged afterwards.
         */
        public List<View> views;
        public MyPagerAdapter(List<View> views) {
            super();
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE reports every page as gone, so each notifyDataSetChanged destroys and
            // re-instantiates all pages instead of keeping existing ones.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager)container).addView(views.get(position), 0);
            // The page view is inserted at child index 0 of the pager and returned as its own key,
            // which isViewFromObject compares by identity.
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no state, so restoreState has nothing to restore.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }
    }
}
