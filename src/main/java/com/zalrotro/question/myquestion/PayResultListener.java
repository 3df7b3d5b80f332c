/*
 * After a successful payment it swaps the truncated answer and look button for the full answer and
 * comment area, sets isLoaded, then re-requests the detail so the server's data redraws the
 * screen; a failed payment changes nothing.
 */
package com.zalrotro.question.myquestion;

import android.view.View;

import com.zalrotro.common.pay.PayCallback;

class PayResultListener implements PayCallback {

    final MyQuestionDetailActivity activity;

    PayResultListener(MyQuestionDetailActivity myQuestionDetailActivity) {
        activity = myQuestionDetailActivity;
    }

    @Override
    public void paySuccess() {
        activity.mAnswerContentSingleTv.setVisibility(View.GONE);
        activity.mLookQuestionBtn.setVisibility(View.GONE);
        activity.mAnswerContentTv.setVisibility(View.VISIBLE);
        activity.mCommentLayout.setVisibility(View.VISIBLE);
        activity.mCommentTopLine.setVisibility(View.VISIBLE);
        activity.isLoaded = true;
        activity.getQuestionDetailRequest();
    }

    @Override
    public void payFail() {
    }
}
