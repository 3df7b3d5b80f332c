/*
 * Handles the reply to the multipart application that carries a new avatar. A true status shows
 * the review-pending toast, closes the two earlier step activities and finishes the edit screen. A
 * false status only shows a failure toast, so the user stays and can retry. The loading dialog is
 * closed in both onFinish and onError.
 */
package com.zalrotro.person.editperson;

import com.android.volley.ext.HttpCallback;
import com.zalrotro.R;
import com.zalrotro.common.base.AppManager;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.user.applymaster.ApplyInfoStep1Activity;
import com.zalrotro.user.applymaster.ApplyInfoStep2Activity;

import org.json.JSONException;
import org.json.JSONObject;

class UploadHeadCallback implements HttpCallback {
    final PersonActivityEdit activity;

    UploadHeadCallback(PersonActivityEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.optBoolean("status")) {
                new MessageToast().show("审核中，两个工作日内会得到答复！");
                AppManager.getInstance().finishActivity(ApplyInfoStep1Activity.class);
                AppManager.getInstance().finishActivity(ApplyInfoStep2Activity.class);
                //申请已提交
                activity.finish();
            } else {
                new MessageToast().show(R.string.msg_fail_apply);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            // A reply that is not JSON closes the flow as if it had succeeded, without a toast.
            AppManager.getInstance().finishActivity(ApplyInfoStep1Activity.class);
            AppManager.getInstance().finishActivity(ApplyInfoStep2Activity.class);
            activity.finish();
        }
    }

    @Override
    public void onLoading(long total, long current) {

    }

    @Override
    public void onFinish() {
        activity.loadingDialog.close();

    }

    @Override
    public void onError(Exception ex) {
        // A network error closes the dialog and shows the same failure message as a rejected
        // application.
        activity.loadingDialog.close();
        new MessageToast().show(R.string.msg_fail_apply);

    }

    @Override
    public void onCancelled() {

    }
}
