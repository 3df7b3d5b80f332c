/*
 * Opens another question detail screen for the tapped related answer, passing the item's id as the
 * question_id extra; the item is looked up by position in the activity's relatedAdapter, the same
 * adapter QuestionDetailCallback fills.
 */
package com.zalrotro.question.myquestion;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RelatedAnswerClickListener implements AdapterView.OnItemClickListener {

    final MyQuestionDetailActivity activity;

    RelatedAnswerClickListener(MyQuestionDetailActivity myQuestionDetailActivity) {
        activity = myQuestionDetailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        QuestionDetailModel.RelatedAnswers itemForPosition
                = activity.relatedAdapter.getItem(position);
        Intent intent = new Intent(activity.context, MyQuestionDetailActivity.class);
        intent.putExtra("question_id", itemForPosition.getId());
        activity.context.startActivity(intent);
    }
}
