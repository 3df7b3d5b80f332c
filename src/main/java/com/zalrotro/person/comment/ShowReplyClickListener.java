/*
 * Opens the reply input for one comment by setting its isClickReply flag and rebinding every row,
 * so getView switches that row to the input and send button.
 */
package com.zalrotro.person.comment;

import android.view.View;

class ShowReplyClickListener implements View.OnClickListener {

    final CommentAdapter adapter;
    final int position;

    ShowReplyClickListener(CommentAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.comments.get(position).isClickReply = true;
        adapter.notifyDataSetChanged();
    }


}
