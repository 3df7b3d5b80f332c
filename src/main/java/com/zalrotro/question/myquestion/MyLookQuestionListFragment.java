/*
 * Paged list of answers for the type id passed as the "id" argument, shown through
 * RelatedAnswersAdapter. It uses the same page rules as the hot-question tab: page starts at 1,
 * getPage moves it forward from a reply's total_page or sets it to -1 at the end, onLoadMore only
 * requests while page is positive, and resetRefresh turns the value into the footer state. Replies
 * go to MyLookQuestionServerCallback and pull-to-refresh goes to MyLookQuestionRefreshListener,
 * and both reach this fragment's package-visible fields.
 */
package com.zalrotro.question.myquestion;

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

import org.json.JSONObject;

/**
 * 我关注的问题
 */
public class MyLookQuestionListFragment extends BaseFragment implements OnLoadMoreListener {


    LoadMoreListView listView;
    private SwipeRefreshLayout refreshLayout;

    RelatedAnswersAdapter adapter;
    private String typeId;
    int page = 1;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            typeId = args.getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resets paging each time the view is rebuilt, so the request from onViewCreated asks for
        // the first page again rather than the next or ended one.
        page = 1;
        return inflater.inflate(R.layout.fragment_hot_question, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (LoadMoreListView) view.findViewById(R.id.listview);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        adapter = new RelatedAnswersAdapter(getActivity(), null, R.layout.item_related_answer);
        listView.setOnLoadMoreListViewListener(this);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new MyLookQuestionRefreshListener(this));
        listView.setOnItemClickListener(new MyLookQuestionItemClickListener(this));
        getLookQuestionRequest(true);
    }

    /**
     * The show flag does not change the request; it always starts directly with no dialog.
     */
    public void getLookQuestionRequest(boolean show) {
        NetRequest request = new NetRequest(Request.Method.GET,
                "http://app-server.example/transaction_app/answers?type=" + typeId + "&page=" + page + "&");
        request.finishListener = new MyLookQuestionServerCallback(this);
        request.startVolley();
    }

    /**
     * Example: with total_page 2, page 1 becomes 2, and the next reply with page 2 sets -1. A
     * missing total_page reads as 0 and ends paging at once.
     */
    public void getPage(JSONObject jsonObject) {
        int total_page = jsonObject.optInt("total_page");
        if (page >= total_page) {
            page = -1;
        } else {
            page++;
        }
    }

    public void resetRefresh() {
        refreshLayout.setRefreshing(false);
        if (page < 0) {
            listView.noMoreData();
        } else {
            listView.showLoadMore();
        }
    }

    @Override
    public void onLoadMore() {
        // Once page is -1, load-more sends no further request.
        if (page > 0) {
            getLookQuestionRequest(false);
        }
    }
}
