/*
 * Opens GroupDetailActivity for a tapped row, passing the model's id and name as the "id" and
 * "title" extras. Rows whose id is null or empty do nothing. The activity is started from the
 * owning HomeChooseView's context, read at click time.
 */
package com.zalrotro.home.page1.choose;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zalrotro.group.detail.GroupDetailActivity;

class ChooseItemClickListener implements AdapterView.OnItemClickListener {

    final HomeChooseView chooseView;
    ChooseItemClickListener(HomeChooseView chooseView)
    {
        this.chooseView=chooseView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition returns the ChooseAdapter entry for the tapped row.
        ChooseModel model = (ChooseModel)parent.getItemAtPosition(position);
        if (!TextUtils.isEmpty(model.id))
        {
            Intent intent = new Intent(chooseView.context, GroupDetailActivity.class);
            intent.putExtra("id", model.id);
            intent.putExtra("title", model.name);
            chooseView.context.startActivity(intent);
        }
    }
}
