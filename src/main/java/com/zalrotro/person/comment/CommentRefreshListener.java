/*
 * Pull-to-refresh for CommentActivity: it sets the cursor to 1 so the response replaces the list,
 * then requests without the progress view.
 */
package com.zalrotro.person.comment;

import android.support.v4.widget.SwipeRefreshLayout;

class CommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CommentActivity activity;

    CommentRefreshListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

        activity.lastCommentId = 1;
        activity.getCommentListRequest(false);
    }

}
