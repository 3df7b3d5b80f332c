/*
 * Finishes a reply post. On success it builds a reply labelled as the manager's, containing the
 * sent text, and stores it on the comment at position. It turns off can_reply_comment so the row
 * shows that reply instead of the input, then rebinds the list. The server's msg is shown either
 * way.
 */
package com.zalrotro.person.comment;

import com.zalrotro.R;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;

class ReplyCallback implements ServerFinishListener {

    final CommentAdapter adapter;
    final String content;
    final int position;

    ReplyCallback(CommentAdapter adapter, String content, int position) {

        this.adapter = adapter;
        this.content = content;
        this.position = position;
    }

    @Override
    public void serverFinish(ServerResult result) {

        String message = result.bodyData.optString("msg");
        if (result.isContinue) {
            CommentsModel.CommentReply reply = new CommentsModel.CommentReply();
            reply.reply_name = adapter.context.getString(R.string.common_manager_reply);
            reply.reply_content = content;
            adapter.comments.get(position).can_reply_comment = false;
            adapter.comments.get(position).comment_reply = reply;
            adapter.notifyDataSetChanged();
        }
        new MessageToast().show(message);
    }
}
