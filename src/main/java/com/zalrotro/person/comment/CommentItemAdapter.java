/*
 * Binds a compact comment row through BaseListAdapter's ViewHolder: a circular avatar from the API
 * host with a placeholder, then name, time and content. The divider shown above the first row also
 * takes taps, which open the full comment screen through CommentItemClickListener.
 */
package com.zalrotro.person.comment;

import android.content.Context;
import android.view.View;

import com.zalrotro.R;
import com.zalrotro.common.adapter.BaseListAdapter;
import com.zalrotro.common.adapter.ViewHolder;

import java.util.List;

public class CommentItemAdapter extends BaseListAdapter<CommentsModel> {

    public CommentItemAdapter(Context context, List<CommentsModel> list, int layoutItemId) {
        super(context, list, layoutItemId);
    }

    @Override
    public void convert(ViewHolder helper, CommentsModel item, int position) {

        View dividerView = helper.getView(R.id.first_divider);
        // Visibility is set both ways so that recycled rows stay correct.
        if (position == 0) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }

        helper.setImageBitmapCircle(R.id.comment_avatar_view, R.drawable.zalrotro, "http://api.example/" + item.face);

        helper.setText(R.id.comment_name_view, item.name);

        helper.setText(R.id.comment_time_view, item.time);
        helper.setText(R.id.comment_content_view, item.content);
        dividerView.setOnClickListener(new CommentItemClickListener(this));
    }


}
