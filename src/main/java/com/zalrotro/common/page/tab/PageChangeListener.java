/*
 * Keeps a PagerSlidingTabStrip in step with its ViewPager by writing the strip's position fields,
 * scrolling it and redrawing, then passes every event on to the strip's delegatePageListener when
 * one is set.
 */
package com.zalrotro.common.page.tab;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * 页面改变监听<br>
 */
class PageChangeListener implements OnPageChangeListener {
    final PagerSlidingTabStrip strip;

    PageChangeListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onPageScrolled(int pos, float off, int positionOffsetPixels) {
        strip.currentPosition = pos;
        strip.currentPositionOffset = off;
        // Scroll offset in pixels is the page fraction times the current tab's width: 0.5 across a
        // 200-pixel tab gives 100.
        strip.scrollToChild(pos, (int) (off * strip.tabsContainer.getChildAt(pos).getWidth()));
        // 使onDraw得以调用
        strip.invalidate();
        if (strip.delegatePageListener != null)
            strip.delegatePageListener.onPageScrolled(pos, off, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE)
            strip.scrollToChild(strip.pager.getCurrentItem(), 0);
        if (strip.delegatePageListener != null)
            strip.delegatePageListener.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageSelected(int pos) {
        strip.selectedPosition = pos;
        strip.refreshTabs();
        if (strip.delegatePageListener != null)
            strip.delegatePageListener.onPageSelected(pos);
    }
}
