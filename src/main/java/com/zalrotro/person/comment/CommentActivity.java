/*
 * Lists the comments for the master id given in the "id" intent extra, in a load-more list with
 * pull-to-refresh. Each page comes from a GET request handled by CommentListCallback, which fills
 * the adapter, saves the server's next cursor in lastCommentId and calls resetRefresh. Refresh and
 * a successful publish set the cursor back to 1, so the next response replaces the list.
 */
package com.zalrotro.person.comment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.LoadMoreListView;
import com.zalrotro.common.OnLoadMoreListener;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressView;

import java.util.ArrayList;

public class CommentActivity extends BaseActivity implements OnLoadMoreListener, CommentPublishListener {

    private String masterId;


    CommentAdapter adapter;
    private ProgressView progressView;

    private LoadMoreListView listView;

    private SwipeRefreshLayout refreshLayout;


    // 1 requests the first page; a negative id from the server means no more comments
    long lastCommentId = 1;
    /**
     * Number of comments asked for per request.
     */
    private int pageSize = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        masterId = this.getIntent().getStringExtra("id");

        this.setContentView(R.layout.activity_comment);

        this.setTitle("评论");

        progressView = (ProgressView) this.findViewById(R.id.progress_view);

        listView = (LoadMoreListView) findViewById(R.id.commont_list);
        listView.setOnLoadMoreListViewListener(this);

        adapter = new CommentAdapter(context, new ArrayList<CommentsModel>());
        adapter.setMasterId(this.masterId);


        listView.setAdapter(adapter);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_comment_refresh);

        refreshLayout.setOnRefreshListener(new CommentRefreshListener(this));

        this.getCommentListRequest(true);
    }

    @Override
    public void publishCommentSuccess() {
        lastCommentId = 1;
        this.getCommentListRequest(false);
    }

    @Override
    public void onLoadMore() {

        // Only a positive cursor fetches another page.
        if (lastCommentId > 0) {

            this.getCommentListRequest(false);
        }

    }

    public void getCommentListRequest(boolean loading) {

        // For example, cursor 57 sends last_comment_id=57, the master id and count=10.
        String url = "http://api.example/transaction_app/comments?last_comment_id=" + lastCommentId + "&master_id=" + this.masterId
                + "&count=" + pageSize + "&";

        // The first-page cursor is sent as an empty last_comment_id.
        if (lastCommentId == 1) {
            url = "http://api.example/transaction_app/comments?last_comment_id=" + "&master_id=" + this.masterId
                    + "&count=" + pageSize + "&";
        }

        NetRequest request = new NetRequest(Request.Method.GET, url, new Object[0]);

        request.finishListener = new CommentListCallback(this);

        // Only the first load from onCreate shows progressView; refresh, publish and load-more
        // start Volley directly.
        if (loading) {
            progressView.startControl(request);
        } else {
            request.startVolley();
        }
    }

    /**
     * CommentListCallback calls this after each response. It stops the spinner and ends the list
     * footer when the cursor is negative.
     */
    public void resetRefresh() {

        refreshLayout.setRefreshing(false);
        if (lastCommentId < 0) {
            listView.noMoreData();
        } else {
            listView.showLoadMore();
        }
    }
}
