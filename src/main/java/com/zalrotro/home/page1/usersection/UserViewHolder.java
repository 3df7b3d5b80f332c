/*
 * Per-row cache of the child views that UserListAdapter.getView looks up once when it inflates an
 * item_list_choose row; recycled rows get the cache back from the view tag so binding skips
 * findViewById.
 */
package com.zalrotro.home.page1.usersection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class UserViewHolder {
    final UserListAdapter adapter;
    View topLineView;
    View dividerView;
    ImageView faceView;
    TextView nameView;
    TextView tagView;
    TextView titleView;
    TextView callView;
    TextView collectView;
    TextView priceView;
    TextView originalPriceView;
    View separatorView;

    UserViewHolder(UserListAdapter adapter) {
        this.adapter = adapter;
    }
}
