/*
 * Same two-view row as the first-order view, but the second text is the discount's deadline_time
 * instead of its description. The view is built from XML and filled through setBean.
 */
package com.zalrotro.activites;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrotro.user.older.theme.ThemeBean;

/**
 * 主题列表中折扣促销活动的说明
 */
public class Theme_saleActivies_View extends LinearLayout {
    private final TextView titleView;
    private final TextView descriptionView;

    public Theme_saleActivies_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        // The 20 px left padding is in raw pixels, so the gap differs in size across screen
        // densities.
        descriptionView.setPadding(20, 0, 0, 0);
        addView(titleView);
        addView(descriptionView);
    }

    public void setBean(ThemeBean bean) {
        // Without a discount both views are set to empty, so text from an earlier bean never
        // remains.
        titleView.setText(bean.discount == null ? "" : bean.discount.title);
        descriptionView.setText(bean.discount == null ? "" : bean.discount.deadline_time);
    }
}
