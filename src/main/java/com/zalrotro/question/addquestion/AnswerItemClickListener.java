/*
 * Opens MyQuestionDetailActivity for the tapped answer row, passing that answer's id as the
 * "question_id" extra.
 */
package com.zalrotro.question.addquestion;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalrotro.question.myquestion.MyQuestionDetailActivity;

class AnswerItemClickListener implements AdapterView.OnItemClickListener {
    final AddQuestionActivity activity;

    AnswerItemClickListener(AddQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, View view, int position, long id) {
        // Reads the item from the activity's answerAdapter rather than from adapterView, so it
        // uses the same position-to-item mapping that convert used.
        final AddQuestionBean.AnswersBean item = activity.answerAdapter.getItem(position);
        Intent intent = new Intent(activity, MyQuestionDetailActivity.class);
        intent.putExtra("question_id", item.getId());
        activity.startActivity(intent);
    }
}
