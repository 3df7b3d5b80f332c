/*
 * Shows the user's collection list page by page, with pull-to-refresh and load-more paging. Each
 * load builds a GET request for the page held in nextPage and hands it to CollectListCallback.
 * That callback fills the adapter, advances nextPage and calls resetRefresh to stop the spinner
 * and set the footer. nextPage is shared with the callbacks: 1 means the first page, which
 * replaces the list, and -1 means there are no more pages. When the list comes back empty, the
 * empty view's button fetches the hot tag, and HotTagCallback opens its detail screen.
 */
package com.zalrotro.collect;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.LoadMoreListView;
import com.zalrotro.common.OnLoadMoreListener;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressView;
import com.zalrotro.home.page1.usersection.UserListAdapter;

public class CollectActivity extends BaseActivity implements OnLoadMoreListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_buttonuser_collect);
        setTitle(R.string.hotText);
        emptyView = findViewById(R.id.empty_item);
        emptyView.findViewById(R.id.btn_empty).setOnClickListener(this);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.collect_refresh);
        refreshLayout.setOnRefreshListener(new CollectRefreshListener(this));

        progressView = (ProgressView) findViewById(R.id.collect_progress);
        listView = (LoadMoreListView) findViewById(R.id.collect_list);
        listView.setOnLoadMoreListViewListener(this);//上拉加载更多的监听

        adapter = new UserListAdapter(this);
        listView.setAdapter(adapter);
        // The first load goes through the progress view; refreshes and later pages start the
        // request directly.
        queryCollectRequest(true);
    }

    private LoadMoreListView listView;
    private ProgressView progressView;
    private SwipeRefreshLayout refreshLayout;
    int nextPage = 1;
    UserListAdapter adapter;
    View emptyView;

    @Override
    public void onLoadMore() {
        // nextPage is -1 once the last page or an empty page has arrived, so scrolling to the end
        // then requests nothing.
        if (nextPage > 0) {
            queryCollectRequest(false);
        }
    }


    /**
     * 获取收藏列表
     */
    public void queryCollectRequest(boolean isControl) {
        // The page number is read when the request is built, so callers set nextPage first, as the
        // refresh listener does with 1.
        NetRequest request = new NetRequest(Request.Method.GET, "http://api.example/transaction_app/collections?page=" + nextPage + "&");
        request.finishListener = new CollectListCallback(this);
        if (isControl)
            progressView.startControl(request);
        else
            request.startVolley();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_empty:
                getHotID();
                break;
        }
    }

    /**
     * 获得空列表时，进入热门详情
     */
    public void getHotID() {
        String url = "http://api.example/transaction_app/tags?tag=&";
        NetRequest request = new NetRequest(Request.Method.GET, url);
        request.finishListener = new HotTagCallback(this);
        request.startVolley();
    }

    /**
     * Returns the page to ask for next, or -1 when pageNum is the last page. With pageTotal 3,
     * page 1 gives 2 and page 3 gives -1; a pageTotal of 0 also gives -1.
     */
    public int getNextPage(int pageTotal, int pageNum) {
        if (pageNum >= pageTotal) {
            pageNum = -1;
        } else {
            pageNum++;
        }
        return pageNum;
    }

    /**
     * Runs after every response. showLoadMore puts the list back into the state where scrolling to
     * the end asks for more, while noMoreData stops further requests.
     */
    public void resetRefresh() {
        refreshLayout.setRefreshing(false);
        if (nextPage < 0) {
            listView.noMoreData();
        } else {
            listView.showLoadMore();
        }
    }
}
