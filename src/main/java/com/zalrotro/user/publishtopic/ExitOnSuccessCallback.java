/*
 * Finishes the given publish-topic activity once a server request reports isContinue; when the
 * flag is false, nothing happens and the activity stays on screen.
 */
package com.zalrotro.user.publishtopic;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class ExitOnSuccessCallback implements ServerFinishListener {
    final PublishTopicActivity activity;

    ExitOnSuccessCallback(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            activity.finish();
        }
    }
}
