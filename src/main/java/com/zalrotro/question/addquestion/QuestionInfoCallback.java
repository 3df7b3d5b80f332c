/*
 * Parses the question-info reply with fastjson into AddQuestionBean and copies its display price,
 * raw price, tip and earlier answers into AddQuestionActivity's fields.
 */
package com.zalrotro.question.addquestion;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class QuestionInfoCallback implements ServerFinishListener {
    final AddQuestionActivity activity;

    QuestionInfoCallback(AddQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            // The parser reads bodyData's string form. A null bean leaves all the views and the
            // price untouched.
            AddQuestionBean addQuestionBean = JSON.parseObject(result.bodyData.toString(),
                    AddQuestionBean.class);
            if (addQuestionBean != null){
                if (addQuestionBean != null) {
                    // The display text and the raw price are set together, and only when the raw
                    // price is non-empty. Otherwise activity.price stays null and a submit tap
                    // does nothing.
                    if (!TextUtils.isEmpty(addQuestionBean.getPrice())) {
                        activity.priceView.setText(addQuestionBean.getPrice_text());
                        activity.price=addQuestionBean.getPrice();
                    }
                }
                if (addQuestionBean != null) {
                    // An empty tip keeps whatever text the layout already gave tipView.
                    if (!TextUtils.isEmpty(addQuestionBean.getTip())) {
                        activity.tipView.setText(addQuestionBean.getTip());
                    }
                }
                // The answers are appended as they arrive, after the price and tip have been
                // applied.
                activity.answerAdapter.addAll(addQuestionBean.getAnswers());
            }
        }
    }
}
