/*
 * Paged list of one type of balance record, fetched from the balances index endpoint and shown
 * through BalanceOrderAdapter below a header view. page holds the next page to request and becomes
 * -1 once the last page has been reached. getPage advances page from a reply's meta object.
 * resetRefresh stops the swipe spinner and sets the list footer based on page. The first load and
 * retries go through the ProgressView, while scroll-triggered loads start the request directly.
 * IncomingListResultCallback receives every reply.
 */
package com.zalrotro.user.bankcard;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.LoadMoreListView;
import com.zalrotro.common.OnLoadMoreListener;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressView;

import org.json.JSONObject;

public class IncomingListActivity extends BaseActivity implements OnLoadMoreListener {

    View contentView;
    private ProgressView progressView;

    private LoadMoreListView listView;
    BalanceOrderAdapter adapter;
    private View headerView;
    TextView headerTitle;
    TextView headerSubtitle;
    private FrameLayout headerFrame;
    private LinearLayout headerLayout;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Next page to fetch, starting at 1. A value of -1 means all pages are loaded, and onLoadMore
     * then does nothing.
     */
    int page = 1;
    /**
     * balance_type query value. The order_type sent is always "2" because nothing in this class
     * changes orderType.
     */
    private String type = "1";
    private String orderType = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incoming_list);

        if (getIntent() != null) {
            // "trade" maps to balance type "2" and "traded" to "3". Any other value is kept
            // unchanged and sent as balance_type.
            type = getIntent().getStringExtra("type");
            if (type.equals("trade")) {
                setTitle(R.string.title_my_trade_number);
                type = "2";
            } else if (type.equals("traded")) {
                setTitle(R.string.title_my_traded_number);
                type = "3";
            }
        }

        progressView = (ProgressView) findViewById(R.id.progress_view);

        contentView = findViewById(R.id.content);
        contentView.findViewById(R.id.action_retry).setOnClickListener(this);
        listView = (LoadMoreListView) findViewById(R.id.incoming_list_view);
        listView.setOnLoadMoreListViewListener(this);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new IncomingListRefreshListener(this));

        // The header is added before setAdapter because older ListView versions require
        // addHeaderView to come first.
        initHeader();
        adapter = new BalanceOrderAdapter(this, null, R.layout.balance_type_item);
        // The adapter gets the mapped numeric type, not the raw extra.
        adapter.setBalanceType(type);
        listView.setAdapter(adapter);

        getIncomingRequest(true);
    }

    private void initHeader() {
        headerView = View.inflate(context, R.layout.balance_header_view, null);
        headerTitle = (TextView) headerView.findViewById(R.id.balance_header_title);
        headerSubtitle = (TextView) headerView.findViewById(R.id.header_time);
        headerSubtitle.setVisibility(View.VISIBLE);
        headerLayout = (LinearLayout) headerView.findViewById(R.id.before_withdrawal);
        headerLayout.setVisibility(View.GONE);
        headerFrame = (FrameLayout) headerView.findViewById(R.id.withdrawal_frame);
        headerFrame.setVisibility(View.VISIBLE);
        listView.addHeaderView(headerView);
    }

    @Override
    public void onLoadMore() {
        // Skipped once page is -1, i.e. after the last page.
        if (page > 0) getIncomingRequest(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.action_retry:
                // Retry restarts from the first page and shows the progress overlay again.
                page = 1;
                getIncomingRequest(true);
                break;
        }
    }

    public void getIncomingRequest(boolean hasLoading) {
        // Values are concatenated unencoded. For example, page 2 of traded records gives
        // page=2&balance_type=3&order_type=2&.
        NetRequest incomingRequest = new NetRequest(Request.Method.GET, "http://api.example/transaction_app/balances/index_v1?page=" + page + "&balance_type=" + type + "&order_type=" + orderType + "&", new Object[0]);
        incomingRequest.finishListener = new IncomingListResultCallback(this);
        if (hasLoading) {
            // The ProgressView takes control of the request for the first load and retries, while
            // load-more calls bypass it.
            progressView.startControl(incomingRequest);
        } else {
            incomingRequest.startVolley();
        }
    }

    /**
     * Example: with page 1 and total_page 3, page becomes 2. With page 3 and total_page 3, page
     * becomes -1. A missing total_page reads as 0, so any page ends the paging.
     */
    public void getPage(JSONObject meta) {
        int total = meta.optInt("total_page");
        if (page >= total) {
            page = -1;
        } else {
            page++;
        }
    }

    /**
     * Call after getPage: a negative page shows the no-more footer, anything else the load-more
     * footer.
     */
    public void resetRefresh() {
        refreshLayout.setRefreshing(false);
        if (page < 0) listView.noMoreData();
        else listView.showLoadMore();
    }
}
