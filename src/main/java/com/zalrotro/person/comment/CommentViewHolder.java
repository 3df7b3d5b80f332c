/*
 * Caches one comment row's views in the row's tag so CommentAdapter can rebind it.
 * ReplyClickListener keeps a holder to read the reply input.
 */
package com.zalrotro.person.comment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CommentViewHolder {

    final CommentAdapter adapter;

    CommentViewHolder(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;
    TextView contentView;
    ImageView avatarView;
    TextView timeView;
    TextView themeTitleView;
    TextView replyNameView;
    TextView replyButton;
    TextView replyContentView;
    EditText replyInput;
    TextView sendButton;
    LinearLayout rowLayout;
}
