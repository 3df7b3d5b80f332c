/*
 * A tap asks the hosting PersonActivity to open the comment screen. The adapter's context is cast
 * directly, so it must be a PersonActivity.
 */
package com.zalrotro.person.comment;

import android.view.View;

import com.zalrotro.person.PersonActivity;

class CommentItemClickListener implements View.OnClickListener {

    final CommentItemAdapter itemAdapter;

    CommentItemClickListener(CommentItemAdapter itemAdapter) {

        this.itemAdapter = itemAdapter;
    }

    @Override
    public void onClick(View v) {

        PersonActivity activity = (PersonActivity) itemAdapter.context;
        activity.goComment();
    }
}
