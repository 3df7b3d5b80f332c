/*
 * Handles a submit reply. Whenever the reply has a body, it shows a toast with the "msg" text,
 * which is empty when that key is absent. Only a successful reply closes the step-two activity; a
 * failure keeps the form open.
 */
package com.zalrotro.user.applymaster;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;

class ApplyInfoStep2SecondSubmitCallback implements ServerFinishListener {

    final ApplyInfoStep2Activity activity;

    ApplyInfoStep2SecondSubmitCallback(ApplyInfoStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        String message ="";
        if (result.bodyData != null) {
            if (result.bodyData.has("msg")) {
                message = result.bodyData.optString("msg");
            }
            new MessageToast().show(message);
        }
        if (result.isContinue) {
            activity.finish();
        }

    }
}
