/*
 * Handles a comment page for CommentActivity. On success it parses the comments array, clears the
 * list if this was a first-page request, appends the new rows and saves last_comment_id as the
 * next cursor. It calls resetRefresh whether or not the request succeeded.
 */
package com.zalrotro.person.comment;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

import java.util.ArrayList;

class CommentListCallback implements ServerFinishListener {

    final CommentActivity activity;

    CommentListCallback(CommentActivity activity) {
        this.activity = activity;

    }

    @Override
    public void serverFinish(ServerResult result) {

        if (result.isContinue) {

            ArrayList<CommentsModel> moreComments = (ArrayList<CommentsModel>) JSON.parseArray(result.bodyData.optJSONArray("comments").toString(), CommentsModel.class);

            // The check runs before lastCommentId is overwritten below, so a cursor of 1 still
            // marks this as a first-page request.
            if (activity.lastCommentId == 1) {
                activity.adapter.clear();
            }
            if (moreComments != null && moreComments.size() > 0) {
                activity.adapter.addAll(moreComments);

            }

            activity.lastCommentId = result.bodyData.optInt("last_comment_id");

        }
        activity.resetRefresh();
    }
}
