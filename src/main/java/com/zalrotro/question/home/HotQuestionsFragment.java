/*
 * One tab of paged answers for the tag id passed as the "id" argument, listed through
 * RelatedAnswersAdapter. The package-visible page field is shared state: 1 asks for a fresh first
 * page, higher values continue paging, and -1 means no more data. RefreshListener and
 * onActivityResult reset it to 1, AnswersCallback passes each reply to getPage to move it forward,
 * and resetRefresh turns it into the footer state. The adapter, list and refresh layout are
 * created in onViewCreated, and those callbacks use them.
 */
package com.zalrotro.question.home;

import android.app.Activity;
import android.content.Intent;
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
import com.zalrotro.question.myquestion.RelatedAnswersAdapter;

import org.json.JSONObject;

public class HotQuestionsFragment extends BaseFragment implements OnLoadMoreListener {
    private String tagId;
    LoadMoreListView listView;
    private SwipeRefreshLayout refreshLayout;

    RelatedAnswersAdapter adapter;
    private int sortId = 1;
    int page = 1;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // Bundle lookup by key; with null args, tagId stays unset.
            tagId = args.getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_question, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (LoadMoreListView) view.findViewById(R.id.listview);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        adapter = new RelatedAnswersAdapter(getActivity(), null, R.layout.item_related_answer);
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListViewListener(this);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
        getTagQuestionRequest(true);
    }

    /**
     * 获取相应分类的个人信任列表
     */
    public void getTagQuestionRequest(boolean show) {
        NetRequest request = new NetRequest(Request.Method.GET,
                "http://app-server.example/transaction_app/v1/users/tag_seniorities?tag=" + tagId
                + "&page=" + page + "&sort_id=" + sortId + "&");
        request.finishListener = new AnswersCallback(this);
        request.startVolley();
    }

    /**
     * Example: with total_page 3, page 1 becomes 2 and page 3 becomes -1. A missing total_page
     * reads as 0, so any page ends paging.
     */
    public void getPage(JSONObject jsonObject) {
        int total_page = jsonObject.optInt("total_page");
        if (page >= total_page) {
            page = -1;
        } else {
            page++;
        }
    }

    /**
     * Called after every reply: the spinner stops, and page -1 shows the no-more footer while any
     * other value shows load-more.
     */
    public void resetRefresh() {
        refreshLayout.setRefreshing(false);
        if (page < 0) {
            listView.noMoreData();
        } else {
            listView.showLoadMore();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, such as a return from the login screen that ItemClickListener starts,
        // reloads from page 1. AnswersCallback then clears the old rows.
        if (resultCode == Activity.RESULT_OK) {
            page = 1;
            getTagQuestionRequest(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Skips the request once page is -1, so scrolling past the end sends nothing.
        if (page > 0) {
            getTagQuestionRequest(false);
        }
    }
}
