/*
 * Pull-to-refresh on the answer list resets the fragment's page to 1 before requesting again, so
 * the result callback replaces rows instead of appending.
 */
package com.zalrotro.question.olderquestion;

import android.support.v4.widget.SwipeRefreshLayout;

class AnswerListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final QBMyAnswerListFragment fragment;

    AnswerListRefreshListener(QBMyAnswerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.getMyAnswerRequest(false);
    }
}
