/*
 * After a successful answer submission, clears the stored draft answer and records the question as
 * answered in UserPrefs. It then shows the server's "msg", opens the question detail in preview
 * mode and closes the answer screen with RESULT_OK. A failed submission leaves the screen and the
 * draft untouched.
 */
package com.zalrotro.question.olderquestion;

import android.app.Activity;
import android.content.Intent;

import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.question.myquestion.MyQuestionDetailActivity;

class AnswerSubmitCallback implements ServerFinishListener {

    final QBAnswerQuestionActivity activity;

    AnswerSubmitCallback(QBAnswerQuestionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            UserPrefs.setAnswerContent("");
            UserPrefs.setAnswerQues(activity.questionId,true);
            String msg = result.bodyData.optString("msg");
            new MessageToast().show(msg);
            Intent intent = new Intent(activity, MyQuestionDetailActivity.class);
            intent.putExtra("is_preview", true);
            intent.putExtra("question_id", activity.questionId);
            activity.startActivityForResult(intent, 0);
            // RESULT_OK is set before finish so the caller that started this screen for a result,
            // such as the answer list with request code 1, sees success.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
