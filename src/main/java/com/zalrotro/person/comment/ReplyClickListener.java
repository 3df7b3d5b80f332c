/*
 * Sends the text in this row's reply input, together with the comment's id and row position, to
 * CommentAdapter.replyCommentRequest, which checks it before posting.
 */
package com.zalrotro.person.comment;

import android.view.View;

class ReplyClickListener implements View.OnClickListener {

    final CommentAdapter adapter;
    final CommentViewHolder holder;
    final CommentsModel model;
    final int position;

    ReplyClickListener(CommentAdapter adapter, CommentViewHolder holder, CommentsModel model, int position){

        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
        this.position = position;
    }
    @Override
    public void onClick(View v) {

        // The text is trimmed first, so whitespace-only input counts as empty.
        adapter.replyCommentRequest(holder.replyInput.getText().toString().trim(), model.id, position);
    }
}
