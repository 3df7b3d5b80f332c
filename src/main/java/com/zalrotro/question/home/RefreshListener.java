/*
 * Pull-to-refresh restarts at page 1, so AnswersCallback clears the old rows first.
 */
package com.zalrotro.question.home;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HotQuestionsFragment fragment;

    RefreshListener(HotQuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.getTagQuestionRequest(false);
    }
}
