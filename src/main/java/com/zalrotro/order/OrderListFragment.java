/*
 * One tab of the booking list. It requests orders of its type page by page and shows them in a
 * LoadMoreListView inside a pull-to-refresh layout. onActivityCreated binds the views, adapter and
 * refresh listener, then sends the first request with the progress view. getPage advances page
 * from the response's total_page, resetRefresh stops the spinner and sets the footer, and
 * onLoadMore fetches more while page is positive. A button in the empty view requests tags
 * instead.
 */
package com.zalrotro.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.LoadMoreListView;
import com.zalrotro.common.OnLoadMoreListener;
import com.zalrotro.common.base.BaseFragment;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressView;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrderListFragment extends BaseFragment implements OnLoadMoreListener{

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // A bundle without "type" sets type to null; with no bundle at all, type stays booking.
        if(bundle!=null){
            type=bundle.getString("type");
        }
    }

    MyOrderActivity orderActivity;
    OrderListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private LoadMoreListView listView;
     View emptyView;
    private ProgressView progressView;

    int page = 1;
    String type="booking";
    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orderlist, container, false);
        // Reset on every view creation, so a recreated view loads from the first page again.
        page = 1;
        return view;
    }

    @SuppressLint("NewApi") @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be MyOrderActivity, or this cast throws.
        orderActivity=(MyOrderActivity) getActivity();
        View view =getView();
        progressView = (ProgressView) view.findViewById(R.id.progress_view);

        emptyView=view.findViewById(R.id.emptyview);
        // The button inside the empty view reaches getHotID through onClick.
        emptyView.findViewById(R.id.foget_btn).setOnClickListener(this);

        listView = (LoadMoreListView) view.findViewById(R.id.listview);
        listView.setOnLoadMoreListViewListener(this);

        adapter = new OrderListAdapter(getActivity(),new ArrayList<OrderBean>());
        listView.setAdapter(adapter);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.content_refresh_layout);
        refreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
        // Only this first load uses the progress view; load-more passes false.
        getOrderListRequest(type,true);
    }


    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onLoadMore() {
        // After the last page, page is -1, so scrolling to the end sends nothing more.
        if (page >0) {
            getOrderListRequest(type,false);
        }
    }

    public void getOrderListRequest(String type,boolean isLoading) {
            // Example: page 2 with type executed gives the query "page=2&type=executed&". The
            // parameter shadows the field, and the callers here pass the field.
            NetRequest request = new NetRequest(Request.Method.GET, "http://service.example/transaction_app/bookings?page=" +page+"&type="+type+"&", new Object[]{});
            request.finishListener = new OrderListCallback(this);
           if(isLoading) {
               progressView.startControl(request);
           }else{
               request.startVolley();
           }
    }

    public void getPage(JSONObject json) {
        // A missing total_page reads as 0, which ends paging after the first response. With
        // total_page 4, page steps from 1 up to 4 and then becomes -1.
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
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.foget_btn:
                getHotID();
                break;
        }
    }
    public void getHotID(){
        // Queries the tags endpoint with an empty tag value; the response goes to HotTagCallback.
        NetRequest request = new NetRequest(Request.Method.GET, "http://service.example/transaction_app/tags?tag=&",  new Object[]{});
        request.finishListener = new HotTagCallback(this);
        request.startVolley();
    }

}
