/*
 * Paged list of the second tab's orders for one balance type. It pages like
 * QBThemeTransactionFragment but uses BalanceOrderAdapter and has no host listener. The id and tag
 * arguments become balance_type and order_type. page moves up from 1 and becomes -1 after the last
 * page, which turns load-more off. Replies go to WenDaTransactionResultCallback and item clicks to
 * WenDaOrderClickListener.
 */
package com.zalrotro.user.bankcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.LoadMoreListView;
import com.zalrotro.common.OnLoadMoreListener;
import com.zalrotro.common.base.BaseFragment;
import com.zalrotro.common.net.control.NetRequest;

import org.json.JSONObject;

public class QBWenDaTransactionFragment extends BaseFragment implements OnLoadMoreListener {

    LoadMoreListView listView;
    BalanceOrderAdapter adapter;
    int page = 1;
    private String id = "1";
    /**
     * Default order_type "2" matches the second tab's tag.
     */
    private String tag = "2";

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if(args != null) {
            id = args.getString("id");
            tag = args.getString("tag");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wen_da, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (LoadMoreListView) view.findViewById(R.id.wen_da_list);
        listView.setOnLoadMoreListViewListener(this);
        listView.setAverageHeight(true);

        adapter = new BalanceOrderAdapter(getActivity(), null, R.layout.balance_type_item);
        // Uses the id from the arguments, so setArguments must have run before the view is
        // created.
        adapter.setBalanceType(id);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new WenDaOrderClickListener(this));

        getIncomingRequest(true);
    }

    @Override
    public void onLoadMore() {
        // Skipped once page is -1.
        if(page>0) getIncomingRequest(false);
    }

    public void getIncomingRequest(boolean hasLoading) {
        // Example for the second tab of trade records: page=1&balance_type=2&order_type=2&.
        NetRequest incomingRequest = new NetRequest(Request.Method.GET, "http://api.example/transaction_app/balances/index_v1?page=" + page + "&balance_type=" + id + "&order_type=" + tag + "&", new Object[0]);
        incomingRequest.finishListener = new WenDaTransactionResultCallback(this);
        incomingRequest.startVolley();
    }

    /**
     * Example: page 1 with total_page 2 becomes 2, and page 2 with total_page 2 becomes -1. A
     * missing total_page reads as 0.
     */
    public void getPage(JSONObject meta){
        int total = meta.optInt("total_page");
        if(page >= total){
            page = -1;
        }else{
            page++;
        }
    }

    /**
     * Only sets the footer from page; a negative page shows no more data.
     */
    public void resetRefresh() {
        if(page<0) listView.noMoreData();
        else listView.showLoadMore();
    }

}
