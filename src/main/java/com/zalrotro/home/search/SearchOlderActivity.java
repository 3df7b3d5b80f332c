/*
 * Full search screen for finding users. The editor listener encodes the typed keyword and calls
 * loadData, which sends a paged GET to the user search endpoint with this activity as listener.
 * serverFinish puts the "masters" list into the adapter, and getPage moves the page counter.
 * Pull-to-refresh restarts at page 1, onLoadMore fetches the next page, and resetRefresh stops the
 * spinner and sets the list footer from page. The cancel button hides the keyboard and closes the
 * screen.
 */
package com.zalrotro.home.search;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.LoadMoreListView;
import com.zalrotro.common.OnLoadMoreListener;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressView;
import com.zalrotro.home.page1.modelbean.Home_buttonuser_Bean;
import com.zalrotro.home.page1.usersection.UserListAdapter;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONObject;

public class SearchOlderActivity extends BaseActivity implements OnLoadMoreListener,ServerFinishListener {

    private ProgressView progressView;
    EditText searchInput;
    private LoadMoreListView listView;
    private SwipeRefreshLayout refreshLayout;
    private UserListAdapter userAdapter;
    /**
     * Next page to request, starting at 1. getPage sets it to -1 once the last page arrives, which
     * makes onLoadMore do nothing and switches the footer to no-more-data.
     */
    int page=1;
    /**
     * Holds the URL-encoded text set by SearchActivityEditorListener; refresh and load-more reuse
     * it unchanged.
     */
    String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
    }

    @Override
    public void initClick() {
        findViewById(R.id.search_cancle_button).setOnClickListener(this);
        // searchInput is assigned in initView, so initView must have run before this.
        searchInput.setOnEditorActionListener(new SearchActivityEditorListener(this));
    }


    @Override
    public void onLoadMore() {
        if(page > 0){
            loadData(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.search_cancle_button:
                hideKeyboard();
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        listView = (LoadMoreListView) findViewById(R.id.search_result_listview);
        listView.setOnLoadMoreListViewListener(this);

        progressView = (ProgressView) findViewById(R.id.progress_view);
        searchInput = (EditText) findViewById(R.id.search_input);

        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.content_refresh_layout);
        refreshLayout.setOnRefreshListener(new SearchActivityRefreshListener(this));

        userAdapter = new UserListAdapter(context);

        listView.setAdapter(userAdapter);
        // The focus task waits 998 ms and then runs on the Timer's own thread rather than the main
        // thread.
        Timer timer = new Timer();
        timer.schedule(new SearchActivityFocusTask(this),998);
    }

    /**
     * With an empty or null keyword, no request is made and a toast asks for input. When
     * showProgress is true the request is passed to progressView.startControl; when false,
     * startVolley is called directly.
     */
    void loadData(boolean showProgress) {
        if(!TextUtils.isEmpty(keyword)){
            NetRequest request = new NetRequest(Request.Method.GET, "http://service.example/transaction_app/users/search?keywords=" + keyword +"&page=" +page+"&",  new Object[]{});

            // The response comes back to serverFinish below.
            request.finishListener = this;
            if(showProgress){
                progressView.startControl(request);
            }else{
                request.startVolley();
            }
        }else{
            new MessageToast().show("请输入搜索内容");
        }
    }

    @Override
    public void serverFinish(ServerResult serverResult) {
        if(serverResult.isContinue){
            ArrayList<Home_buttonuser_Bean> newBeans = (ArrayList<Home_buttonuser_Bean>) JSON.parseArray(serverResult.bodyData.optJSONArray("masters").toString(), Home_buttonuser_Bean.class);
            if(page == 1){
                userAdapter.clear();
            }
            if(newBeans != null){
                getPage(serverResult.bodyData);
                userAdapter.addAllItem(newBeans);
            }
        }
        resetRefresh();
    }

    public void getPage(JSONObject json) {
        // Example: with total_page 3, page goes from 1 to 2, then 2 to 3, then 3 to -1. A missing
        // total_page reads as 0, so any page ends paging at once.
        int totalPage =  json.optInt("total_page");
        if(page >= totalPage ){
            page = -1;
        }else{
            page ++;
        }
    }

    public void resetRefresh() {
            refreshLayout.setRefreshing(false);
            if (page < 0) {
                listView.noMoreData();
            }else{
                listView.showLoadMore();
            }
    }
}
