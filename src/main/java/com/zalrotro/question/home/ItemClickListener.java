/*
 * Opens the question detail for a tapped answer row, or sends a user with no session token to the
 * login screen first. Taps on the list footer do nothing. Login is started for a result so that
 * HotQuestionsFragment.onActivityResult reloads page 1 when it returns OK.
 */
package com.zalrotro.question.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zalrotro.common.account.UserSession;
import com.zalrotro.question.myquestion.MyQuestionDetailActivity;
import com.zalrotro.question.myquestion.QuestionDetailModel;
import com.zalrotro.user.login.Login_regist_activity;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final HotQuestionsFragment fragment;

    ItemClickListener(HotQuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view == fragment.listView.getFooterView()) {

        } else {
            // An empty or null token counts as signed out.
            if (TextUtils.isEmpty(UserSession.getInstance().token)) {
                fragment.startActivityForResult(new Intent(fragment.getActivity(), Login_regist_activity.class), 1);
            } else {
                QuestionDetailModel.RelatedAnswers answersModel = fragment.adapter.getItem(position);
                Intent intent = new Intent(fragment.activity, MyQuestionDetailActivity.class);
                // The detail screen receives the answer model's id under "question_id".
                intent.putExtra("question_id", answersModel.getId());
                fragment.startActivity(intent);
            }
        }
    }
}
