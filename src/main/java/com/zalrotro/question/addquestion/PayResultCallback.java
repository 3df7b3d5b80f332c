/*
 * Receives the outcome from the PayDialog opened by SubmitAnswerCallback. It updates
 * AddQuestionActivity through that callback's activity field.
 */
package com.zalrotro.question.addquestion;

import android.view.View;

import com.zalrotro.R;
import com.zalrotro.common.pay.PayCallback;

class PayResultCallback implements PayCallback {
    final SubmitAnswerCallback submitCallback;

    PayResultCallback(SubmitAnswerCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void paySuccess() {
        // Gives the same preview as the free path in SubmitAnswerCallback, except that priceView
        // keeps the paid price. The hidden input still holds the text copied into the preview.
        submitCallback.activity.previewLayout.setVisibility(View.VISIBLE);
        submitCallback.activity.questionInput.setVisibility(View.GONE);
        submitCallback.activity.questionPreview.setText("问题："+submitCallback.activity.questionInput.getText().toString());
        submitCallback.activity.submitButton.setText(R.string.btn_back);
        submitCallback.activity.scrollView.smoothScrollTo(0,0);
    }

    @Override
    public void payFail() {
        // Restores the editing state. The button text is never changed here, so the next tap runs
        // the price check again.
        submitCallback.activity.previewLayout.setVisibility(View.GONE);
        submitCallback.activity.questionInput.setVisibility(View.VISIBLE);
    }
}
