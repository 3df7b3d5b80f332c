/*
 * Opens the bound bean's url through WebActivity.startWebActivity, using the adapter's context.
 * FunctionAdapter attaches one to each image tile, capturing the bean shown when the view was
 * bound.
 */
package com.zalrotro.home.page1.fuctionscroll;

import android.view.View;

import com.zalrotro.common.web.WebActivity;
import com.zalrotro.home.page1.modelbean.Home_buttonfunctions_Bean;

class WebClickListener implements View.OnClickListener {
    final FunctionAdapter adapter;
    final Home_buttonfunctions_Bean bean;

     WebClickListener(FunctionAdapter adapter, Home_buttonfunctions_Bean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
    @Override public void onClick(View v) {
        WebActivity.startWebActivity(adapter.context, bean.url);
    }
}
