/*
 * Ends the application flow after the plain form request: on a result marked to continue, it shows
 * a review-pending toast, closes the two earlier application step activities through AppManager
 * and finishes the edit screen.
 */
package com.zalrotro.person.editperson;

import com.zalrotro.common.base.AppManager;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.user.applymaster.ApplyInfoStep1Activity;
import com.zalrotro.user.applymaster.ApplyInfoStep2Activity;

class PublishResultCallback implements ServerFinishListener {
    final PersonActivityEdit activity;

    PublishResultCallback(PersonActivityEdit activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        // A result not marked to continue leaves every screen open, with no message from here.
        if (!result.isContinue) {
            return;
        }

        new MessageToast().show("审核中，两个工作日内会得到答复！");


        AppManager.getInstance().finishActivity(ApplyInfoStep1Activity.class);
        AppManager.getInstance().finishActivity(ApplyInfoStep2Activity.class);
        activity.finish();
    }
}
