/*
 * Handles the reply to posting a question. An order id together with need_pay opens a PayDialog,
 * and PayResultCallback applies its outcome; any other reply is treated as a free question and
 * goes straight to the preview.
 */
package com.zalrotro.question.addquestion;

import android.text.TextUtils;
import android.view.View;

import com.zalrotro.R;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.pay.PayDialog;

class SubmitAnswerCallback implements ServerFinishListener {
    final AddQuestionActivity activity;

    SubmitAnswerCallback(AddQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            String orderId = result.bodyData.optString("order_id");
            boolean need_pay = result.bodyData.optBoolean("need_pay");
            // Payment needs both a non-empty order id and need_pay true. For example, need_pay
            // true with an empty order id goes to the free branch and shows ￥0.00.
            if (!TextUtils.isEmpty(orderId)&&need_pay) {
                // The pay endpoint is given to the dialog together with the order id;
                // "CloseAQDialog" is only the fragment tag.
                PayDialog payDialog = PayDialog.newInstance(orderId, "http://api.example/transaction_app/answers/pay");
                payDialog.setPayCallBack(new PayResultCallback(this));
                payDialog.show(activity.getFragmentManager(), "CloseAQDialog");
            }else {
                // Hides the input and shows the question with a "问题：" ("Question:") prefix. It
                // also switches the button to "back", resets the price to zero and scrolls to the
                // top, after which the button closes the activity.
                activity.previewLayout.setVisibility(View.VISIBLE);
                activity.questionInput.setVisibility(View.GONE);
                activity.questionPreview.setText("问题："+activity.questionInput.getText().toString());
                activity.submitButton.setText(R.string.btn_back);
                activity.priceView.setText("￥0.00元");
                activity.scrollView.smoothScrollTo(0,0);
            }
        }
    }
}
