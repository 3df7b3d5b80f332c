/*
 * Bound to one tab index; a click makes the strip's pager show that page.
 */
package com.zalrotro.common.page.tab;

import android.view.View;

/**
 * 点击监听
 */
class TabClickListener implements View.OnClickListener {
    final int position;
    final PagerSlidingTabStrip strip;

    TabClickListener(PagerSlidingTabStrip strip, int pos) {
        this.strip = strip;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        strip.pager.setCurrentItem(position);
    }
}
