/*
 * Click handler that NewsListAdapter attaches to each news row; it calls
 * WebActivity.startWebActivity with the adapter's context and the url of the news item captured
 * when the row was bound.
 */
package com.zalrotro.home.page1.webviewscroll;

import android.view.View;

import com.zalrotro.common.web.WebActivity;
import com.zalrotro.home.page1.modelbean.Home_buttonnews_Bean;

class NewsClickListener implements View.OnClickListener {
    final NewsListAdapter adapter;
    final Home_buttonnews_Bean news;

    NewsClickListener(NewsListAdapter adapter, Home_buttonnews_Bean news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        WebActivity.startWebActivity(adapter.context, news.url);
    }
}
