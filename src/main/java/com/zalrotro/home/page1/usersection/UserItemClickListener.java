/*
 * Item click handler that Home_userView registers on its ListView. It reads the clicked item from
 * the parent as a ChooseModel. Only when that model's id is non-empty does it start
 * GroupDetailActivity from the host view's context, passing its id as "id" and its name as
 * "title". A null or empty id produces no navigation.
 */
package com.zalrotro.home.page1.usersection;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zalrotro.group.detail.GroupDetailActivity;
import com.zalrotro.home.page1.choose.ChooseModel;

class UserItemClickListener implements AdapterView.OnItemClickListener {
    final Home_userView userView;

    UserItemClickListener(Home_userView userView) {
        this.userView = userView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChooseModel choose = (ChooseModel) parent.getItemAtPosition(position);
        if (!TextUtils.isEmpty(choose.id)) {
            Intent intent = new Intent(userView.context, GroupDetailActivity.class);
            intent.putExtra("id", choose.id);
            intent.putExtra("title", choose.name);
            userView.context.startActivity(intent);
        }
    }
}
