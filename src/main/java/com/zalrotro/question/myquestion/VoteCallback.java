/*
 * Handles the reply to a vote on the answer: on success it toasts the server's msg and raises the
 * matching on-screen count by one instead of reloading the detail.
 */
package com.zalrotro.question.myquestion;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;

class VoteCallback implements ServerFinishListener {

    final MyQuestionDetailActivity activity;
    final int type;

    /**
     * 1为赞，其他为呵呵
     * @param myQuestionDetailActivity 点赞视图
     * @param type 赞的类型
     */
    VoteCallback(MyQuestionDetailActivity myQuestionDetailActivity, int type) {
        this.activity = myQuestionDetailActivity;
        this.type = type;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            String msg = result.bodyData.optString("msg");
            new MessageToast().show(msg);
            if (type == 1) {
                // The count is read back from the TextView text, e.g. "4" becomes "5"; the text
                // must hold a plain integer, which the detail callback's "0" default supplies when
                // the server sent no count.
                int realYesCount = Integer.parseInt(activity.mYesZanTv.getText().toString()) + 1;
                activity.mYesZanTv.setText(String.valueOf(realYesCount));
            } else {
                int realNoCount = Integer.parseInt(activity.mNoZanTv.getText().toString()) + 1;
                activity.mNoZanTv.setText(String.valueOf(realNoCount));
            }
        }
    }
}
