/*
 * Embedded search panel. Tapping its search field opens SearchOlderActivity, and an editor action
 * handled by SearchFragmentEditorListener sets keyword and page and calls loadData. loadData sends
 * a paged GET whose result SearchFragmentResultCallback puts into the PersonListAdapter, calling
 * getPage to advance or end paging and resetRefresh to stop the spinner and set the footer.
 * Pull-to-refresh restarts at page 1, and onLoadMore asks for the next page while page is
 * positive. The cancel button hides the keyboard and finishes the host activity.
 */
package com.zalrotro.home.search;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.LoadMoreListView;
import com.zalrotro.common.OnLoadMoreListener;
import com.zalrotro.common.base.BaseFragment;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressView;
import com.zalrotro.home.page1.PersonListAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class SearchOlderFragment extends BaseFragment implements OnLoadMoreListener {

    private ProgressView progressView;
    TextView searchInput;
    private LoadMoreListView listView;
    private SwipeRefreshLayout refreshLayout;
    PersonListAdapter userAdapter;
    /**
     * Next page to request. It is -1 after the last page, which makes onLoadMore do nothing.
     */
    int page=1;
    String keyword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_fragment, container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first, because initClick uses searchInput, which initView assigns.
        initView(getView());
        initClick();
    }

    public void initClick() {
        getView().findViewById(R.id.search_cancle_button).setOnClickListener(this);
        searchInput.setOnEditorActionListener(new SearchFragmentEditorListener(this));
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.search_cancle_button:
                hideKeyboard();
                getActivity().finish();
                break;
        }
    }

    public void initView(View view) {
        listView = (LoadMoreListView) view.findViewById(2131559354);
        listView.setOnLoadMoreListViewListener(this);
        // The adapter starts empty; SearchFragmentResultCallback clears and fills it.
        userAdapter = new PersonListAdapter(activity, new ArrayList<>());
        listView.setAdapter(userAdapter);

        progressView = (ProgressView) view.findViewById(R.id.progress_view);
        searchInput = (TextView) view.findViewById(R.id.search_input);
        // A tap on the field starts SearchOlderActivity through SearchFragmentClickListener.
        searchInput.setOnClickListener(new SearchFragmentClickListener(this));

        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.content_refresh_layout);
        refreshLayout.setOnRefreshListener(new SearchFragmentRefreshListener(this));
    }

    /**
     * Follows the same rules as the activity's loadData, but the response goes to
     * SearchFragmentResultCallback, which calls back into getPage and resetRefresh on this
     * fragment.
     */
    void loadData(boolean showProgress) {
        if(!TextUtils.isEmpty(keyword)){
            NetRequest request = new NetRequest(Request.Method.GET, "http://service.example/transaction_app/users/search?keywords=" + keyword +"&page=" +page+"&",  new Object[]{});
            request.finishListener = new SearchFragmentResultCallback(this);
            if(showProgress){
                progressView.startControl(request);
            }else{
                request.startVolley();
            }
        }else{
            new MessageToast().show("请输入搜索内容");
        }
    }


    public void getPage(JSONObject json) {
        int totalPage =  json.optInt("total_page");
        // Example: with total_page 2, page 1 becomes 2, and then 2 becomes -1, after which
        // resetRefresh shows no more data.
        if(page >= totalPage ){
            page = -1;
        }else{
            page ++;
        }
    }

    @Override
    public void onLoadMore() {
        if(page > 0){
            loadData(false);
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
