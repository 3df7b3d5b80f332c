/*
 * Opens PersonActivity for the tapped person, passing its id as the "id" extra, and starts it from
 * the adapter's context, which PersonListAdapter requires to be a BaseActivity.
 */
package com.zalrotro.home.page1;

import android.content.Intent;
import android.view.View;

import com.zalrotro.person.PersonActivity;

class PersonClickListener implements View.OnClickListener{
    final PersonListAdapter adapter;
    final ZalrotroModel model;

    PersonClickListener(PersonListAdapter adapter,ZalrotroModel model){
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PersonActivity.class);
        intent.putExtra("id", model.id);
        adapter.context.startActivity(intent);
    }
}
