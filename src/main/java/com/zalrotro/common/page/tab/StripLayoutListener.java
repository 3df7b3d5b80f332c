/*
 * After the strip's first layout pass, sets its current position from the pager and scrolls to
 * that tab with no offset, then stops listening.
 */
package com.zalrotro.common.page.tab;

import android.view.ViewTreeObserver;

/**
 * 布局监听<br>
 * 布局完成后滚动到当前Item
 */
class StripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PagerSlidingTabStrip strip;

    StripLayoutListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onGlobalLayout() {
        // 一次性，在绘制完成后停止监听
        strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // 滚动到当前Item
        strip.currentPosition = strip.pager.getCurrentItem();
        strip.scrollToChild(strip.currentPosition, 0);
    }
}
