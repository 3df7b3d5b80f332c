/*
 * Pull-to-refresh restarts paging: page goes back to 1 and the list is requested again.
 */
package com.zalrotro.question.myquestion;

import android.support.v4.widget.SwipeRefreshLayout;

class MyLookQuestionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyLookQuestionListFragment fragment;

    MyLookQuestionRefreshListener(MyLookQuestionListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {
        // Page 1 makes the server callback clear the old rows.
        fragment.page = 1;
        fragment.getLookQuestionRequest(false);
    }
}
