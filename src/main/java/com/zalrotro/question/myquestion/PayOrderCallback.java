/*
 * Handles the server reply to an order request from the question detail screen: on success it
 * stores the returned order_id on the activity and, only when built with showPay true, opens the
 * pay dialog.
 */
package com.zalrotro.question.myquestion;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class PayOrderCallback implements ServerFinishListener {

    final MyQuestionDetailActivity activity;
    final boolean showPay;

    PayOrderCallback(MyQuestionDetailActivity myQuestionDetailActivity, boolean showPay) {
        this.activity = myQuestionDetailActivity;
        this.showPay = showPay;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            activity.orderId = result.bodyData.optString("order_id");
            if (showPay)
                activity.showPayDialog();
        }
    }
}
