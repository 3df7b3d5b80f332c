/*
 * Handles taps on the question list. Only questions whose status is "finished" open the detail
 * screen with their id; taps on other rows and on the footer do nothing. Unlike the answer list,
 * it starts the activity from the fragment's activity and asks for no result.
 */
package com.zalrotro.question.olderquestion;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalrotro.question.myquestion.MyQuestionDetailActivity;
import com.zalrotro.question.myquestion.MyQuestionModel;

class QuestionListItemClickListener implements AdapterView.OnItemClickListener {

    final QBMyQuestionListFragment fragment;

    QuestionListItemClickListener(QBMyQuestionListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer has no model, so the tap must return before the adapter lookup.
        if (view == fragment.listView.getFooterView())
            return;
        MyQuestionModel item = fragment.adapter.getItem(position);
        if ("finished" .equals(item.getStatus())) {
            Intent intent = new Intent(fragment.activity, MyQuestionDetailActivity.class);
            intent.putExtra(
                    "question_id",
                    item.getId());
            fragment.activity.startActivity(intent);
        }

    }
}
