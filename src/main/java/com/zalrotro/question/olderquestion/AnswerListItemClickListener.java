/*
 * Routes taps on rows of the answer list fragment to a screen chosen by the row's status. A "paid"
 * question opens the answering screen with request code 1 so the fragment gets a result back, a
 * "finished" one opens the detail screen, and any other status does nothing.
 */
package com.zalrotro.question.olderquestion;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalrotro.question.myquestion.MyQuestionDetailActivity;
import com.zalrotro.question.myquestion.MyQuestionModel;

class AnswerListItemClickListener implements AdapterView.OnItemClickListener {

    final QBMyAnswerListFragment fragment;

    AnswerListItemClickListener(QBMyAnswerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer row has no model behind it, so a tap on it must return before the adapter
        // lookup below.
        if (view == fragment.listView.getFooterView())
            return;
        MyQuestionModel item = fragment.adapter.getItem(position);
        if ("paid" .equals(item.getStatus())) {
            Intent intent = new Intent(fragment.activity, QBAnswerQuestionActivity.class);
            intent.putExtra(
                    "question_id",
                    item.getId());
            // Started from the fragment itself, so the fragment's own onActivityResult receives
            // request code 1.
            fragment.startActivityForResult(intent, 1);
        } else if ("finished" .equals(item.getStatus())) {
            Intent intent = new Intent(fragment.activity, MyQuestionDetailActivity.class);
            intent.putExtra(
                    "question_id",
                    item.getId());
            fragment.startActivity(intent);
        }

    }
}
