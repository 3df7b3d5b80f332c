/*
 * Server-reply listener that finishes the publish-topic activity only when the result's isContinue
 * flag is set; any other result leaves the screen open.
 */
package com.zalrotro.user.publishtopic;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class CloseOnSuccessCallback implements ServerFinishListener {
    final PublishTopicActivity activity;

    CloseOnSuccessCallback(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            activity.finish();
        }
    }
}
