/*
 * Pull-to-refresh on the question list resets the fragment's page to 1 before requesting, so the
 * result callback replaces the rows instead of appending.
 */
package com.zalrotro.question.olderquestion;

import android.support.v4.widget.SwipeRefreshLayout;

class QuestionListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final QBMyQuestionListFragment fragment;

    QuestionListRefreshListener(QBMyQuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.getMyAnswerRequest(false);
    }
}
