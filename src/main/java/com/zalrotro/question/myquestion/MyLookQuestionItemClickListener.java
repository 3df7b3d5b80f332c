/*
 * Opens the answer detail screen for a tapped row of the fragment's list. It passes the row item's
 * id as the "question_id" extra, which MyQuestionDetailActivity reads in init.
 */
package com.zalrotro.question.myquestion;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MyLookQuestionItemClickListener implements AdapterView.OnItemClickListener {
    final MyLookQuestionListFragment fragment;

    MyLookQuestionItemClickListener(MyLookQuestionListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Footer taps are ignored; only item rows open the detail screen.
        if (view != fragment.listView.getFooterView()) {
            QuestionDetailModel.RelatedAnswers item = fragment.adapter.getItem(position);
            Intent intent = new Intent(fragment.activity, MyQuestionDetailActivity.class);
            intent.putExtra("question_id", item.getId());
            fragment.activity.startActivity(intent);
        }
    }
}
