/*
 * Shows banners as swipeable pages in a ViewPager with a row of page indicator dots. loadData
 * turns each banner into a page view through BannerAdapter.getView, replaces the pager's pages,
 * returns to the first page and redraws the dots. The pager adapter's pages and the pageViews
 * field are one shared list, so updateIndicators counts the pages just loaded. Selecting a page
 * updates currentPage and redraws the dots.
 */
package com.zalrotro.common.view.scroll;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrotro.R;
import com.zalrotro.common.utilis.DensityUtils;
import com.zalrotro.home.page1.Top_bannersModel;

import java.util.ArrayList;
import java.util.List;

public class CarPhotoView extends FrameLayout{
	private Context context;
	private ViewPager viewPager;
	private ArrayList<View> pageViews;
	private LinearLayout indicatorLayout;
	int currentPage = 0;
	
	public CarPhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		View contentView = inflate(context, R.layout.car_photo_flip, null);
		
		// The content must be added before init, because findViewById searches only this view's
		// children.
		addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		init();
	}
	
	public void init() {
		// Indicators come first because refreshPages ends in updateIndicators, which needs
		// indicatorLayout.
		initIndicator();
		initViewPager();
	}
	
	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.car_photo_view);
		
		pageViews = new ArrayList<View>();
		viewPager.setAdapter(new MyPagerAdapter(pageViews));
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		
		refreshPages();
	}
	
	private void initIndicator() {
		indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
	}
	
	private void refreshPages() {
		if (pageViews != null ) {
			pageViews.clear();
			MyPagerAdapter adapter = (MyPagerAdapter)viewPager.getAdapter();
			adapter.pages = pageViews;
			adapter.notifyDataSetChanged();
			viewPager.setCurrentItem(0);
			updateIndicators();
		}
	}
	
	public void loadData(List<Top_bannersModel> banners) {
		// This BannerAdapter only builds views; through getView each page gets the banner's layout
		// and click behavior.
		BannerAdapter adapter = new BannerAdapter(context);
		adapter.clear();
		for (Top_bannersModel banner : banners) {
			adapter.add(banner);
		}
		MyPagerAdapter pagerAdpater = (MyPagerAdapter) viewPager.getAdapter();
		// This list is pageViews, so the old pages are dropped from both references.
		pagerAdpater.pages.clear();
		for (int i = 0; i < banners.size(); i++) {
			pagerAdpater.pages.add(adapter.getView(i, null, null));
		}
		pagerAdpater.notifyDataSetChanged();
		viewPager.setCurrentItem(0);
		updateIndicators();
	}
	
	/**
	 * Adds one dot per page, page2 for currentPage and page1 for the rest, each padded 5 dp left
	 * and right; with 3 pages and currentPage 1 the row is page1, page2, page1.
	 */
	final void updateIndicators() {
		indicatorLayout.removeAllViews();
		for (int i = 0; i < pageViews.size(); i++) {
			ImageView imageView = new ImageView(context);
			if (i == currentPage) {
				imageView.setImageResource(R.drawable.page2);
			} else {
				imageView.setImageResource(R.drawable.page1);
			}
			imageView.setPadding(DensityUtils.dip2px(5.0F), 0, 
					DensityUtils.dip2px(5.0F), 0);
			indicatorLayout.addView(imageView);
		}
	}
	
	public class MyPagerAdapter extends PagerAdapter {
		public List<View> pages;

		public MyPagerAdapter(List pages) {
			this.pages = pages;
		}

		@Override
		public void destroyItem(ViewGroup parent, int position, Object obj) {
			parent.removeView((View) obj);
		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public int getCount() {
			return pages.size();
		}

		/**
		 * The support PagerAdapter's ViewGroup overload delegates here; the view itself is
		 * returned as the page key, which isViewFromObject matches by identity.
		 */
		@Override
		public Object instantiateItem(View parent, int position) {
			((ViewPager) parent).addView(pages.get(position), 0);
			return pages.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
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
		public int getItemPosition(Object object) {
			// POSITION_NONE makes every notifyDataSetChanged destroy and re-create all pages, so a
			// replaced page list shows at once.
			return POSITION_NONE;
		}

	}

	// 用来管理ViewPage滑动事件
	public class MyOnPageChangeListener implements OnPageChangeListener {
		public MyOnPageChangeListener() {

		}

		@Override
		public void onPageSelected(int index) {
			currentPage = index;
			updateIndicators();
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

	}
}
