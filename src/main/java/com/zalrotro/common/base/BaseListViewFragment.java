/*
 * Paged list screen. It creates a LoadMoreListView as its whole view, builds the adapter through
 * setAdapter and requests the first page at once. Each request comes from setServerControl, and
 * its result returns to serverFinish, which appends the parsed rows and advances page only when
 * rows arrived. Reaching the bottom calls onLoadMore, which runs the same request path again.
 */
package com.zalrotro.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrotro.common.LoadMoreListView;
import com.zalrotro.common.OnLoadMoreListener;
import com.zalrotro.common.adapter.BaseListAdapter;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 分页列表Fragment基类
 * 子类提供请求、数据解析和Adapter,滑到底部时加载下一页
 */
public abstract class BaseListViewFragment extends BaseFragment implements ServerFinishListener, OnLoadMoreListener {
    public LoadMoreListView listView;
    /**
     * 下一次请求的页码,从1开始
     */
    public int page = 1;
    public BaseListAdapter adapter;

    /**
     * 从返回数据中取出本页的列表
     */
    public abstract ArrayList setList(JSONObject json);

    /**
     * 创建当前页的请求
     */
    public abstract NetRequest setServerControl();

    /**
     * 创建列表的Adapter
     */
    public abstract BaseListAdapter setAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list view is the fragment's root, so no layout resource is needed.
        listView = new LoadMoreListView(getActivity());
        listView.setOnLoadMoreListViewListener(this);
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before the first request, so serverFinish always has one to
        // append to.
        adapter = setAdapter();
        listView.setAdapter(adapter);
        loadPage();
    }

    private void loadPage() {
        NetRequest request = setServerControl();
        // The listener is set before the request starts so the result is delivered to
        // serverFinish.
        request.finishListener = this;
        request.startVolley();
    }

    @Override
    public void onLoadMore() {
        loadPage();
    }

    @Override
    public void serverFinish(ServerResult result) {
        // On failure page stays the same, so the next load-more asks for the same page again.
        if (!result.isContinue) {
            listView.doneMore();
            return;
        }
        ArrayList list = setList(result.bodyData);
        if (list != null && !list.isEmpty()) {
            adapter.addAll(list);
            // page advances only after rows arrive: a page 1 with 20 rows makes the next request
            // page 2, and an empty page 3 calls noMoreData while page stays 3.
            page++;
            listView.doneMore();
        } else {
            listView.noMoreData();
        }
    }
}
