/*
 * Reacts to the server reply that turns the answer feature off. On a continuing result it shows a
 * closed notice and stores the off state in UserPrefs. It then turns the activity's switch off,
 * finishes the activity and starts its target activity.
 */
package com.zalrotro.question.arragement;

import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;

class AnswerCloseCallback implements ServerFinishListener {
    final SetQuestionActivity activity;

    AnswerCloseCallback(SetQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        // A result that does not continue changes nothing, so the stored flag and the switch keep
        // their old state.
        if (result.isContinue) {
            new MessageToast().show("问答功能已经关闭");
            UserPrefs.setAnswerOpen(false);
            activity.updateSwitch(false);
            activity.finish();
            activity.startTargetActivity();
        }
    }
}
