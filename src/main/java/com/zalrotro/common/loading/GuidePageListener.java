/*
 * Reacts to guide page changes by moving the selected dot. On the last page it also swaps the
 * enter button's click handler for GuideStartClickListener, so a tap there opens the home screen
 * with the isFromLunch extra instead of going through GuideActivity.onClick.
 */
package com.zalrotro.common.loading;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectIndicator(position);

        switch (position)
        {
            default:
                // The last page (3) hides the dots and shows the enter button; any other page
                // makes the dots visible.
                if (position == 3) {
                    // The fixed index matches the four pages GuideActivity builds; a different
                    // page count must change it here too.
                    activity.indicatorLayout.setVisibility(View.GONE);
                    activity.enterButton.setVisibility(View.VISIBLE);
                    activity.enterButton.setOnClickListener(new GuideStartClickListener(this));
                } else {
                    activity.indicatorLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
