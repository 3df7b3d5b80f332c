package com.zalrotro.common;

/**
 * LoadMoreListView calls this once per trigger, after it has marked a load as in progress.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
