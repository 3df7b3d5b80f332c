/*
 * Handles the reply after a topic is sent for review. On success it shows an under-review toast,
 * unwinds the activity stack and sets the session's topicPublished flag.
 */
package com.zalrotro.user.publishtopic;

import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.base.ActivityStack;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;

/**
 * 录入完成 启动审核回调
 */
class ReviewResultCallback implements ServerFinishListener {
    final PublishTopicActivity activity;

    ReviewResultCallback(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            new MessageToast().show("审核中，两个工作日内会得到答复！");
            ActivityStack stack = ActivityStack.getInstance();
            // Passes the class of the activity returned by getNeLastActivity to popTo, which
            // unwinds the stack toward that screen.
            stack.popTo(stack.getNeLastActivity().getClass());
            UserSession.getInstance().topicPublished = true;
        }
    }
}
