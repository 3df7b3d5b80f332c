/*
 * Row click handler that UserListAdapter.getView creates for each bind. It starts PersonActivity
 * from the adapter's context, passing the bound user's id as the "id" extra. Because the user is
 * captured when the row is bound, a recycled row gets a fresh listener for its new user.
 */
package com.zalrotro.home.page1.usersection;

import android.content.Intent;
import android.view.View;

import com.zalrotro.home.page1.modelbean.Home_buttonuser_Bean;
import com.zalrotro.person.PersonActivity;

class UserClickListener implements View.OnClickListener {
    final UserListAdapter adapter;
    final Home_buttonuser_Bean user;

    UserClickListener(UserListAdapter adapter, Home_buttonuser_Bean user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PersonActivity.class);
        intent.putExtra("id", user.id);
        adapter.context.startActivity(intent);
    }
}
