/*
 * Handles the save reply of the personal-info editor. When status is true, onResult stores the
 * returned face in preferences, shows a success toast and sets saved. onFinish then closes the
 * request controller and finishes the activity only when saved; errors and cancellation just close
 * the controller.
 */
package com.zalrotro.user;

import com.android.volley.ext.HttpCallback;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.net.view.MessageToast;

import org.json.JSONException;
import org.json.JSONObject;

class EditPersonInfoSaveCallback implements HttpCallback {
    final EditPersonInfoActivity activity;
    /**
     * Written only by onResult on a true status and read in onFinish.
     */
    private boolean saved;

    EditPersonInfoSaveCallback(EditPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResult(String result) {
        try {
            final JSONObject jsonObject = new JSONObject(result);
            // A missing or non-boolean status throws into the catch, so saved stays false and the
            // page stays open.
            boolean status=jsonObject.getBoolean("status");
            if(status){
                UserPrefs.setFace(jsonObject.optString("face"));
                new MessageToast().show("保存成功！");
                saved = true;
            }else {
                // On a failed status a message is shown only when the reply carries msg; otherwise
                // the failure is silent.
                if (jsonObject.has("msg")){
                    new MessageToast().show(jsonObject.optString("msg"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoading(long count, long current) {

    }

    @Override
    public void onFinish() {
        // Only a saved reply closes the page; a failed save or an error leaves it open with the
        // edits.
        activity.requestController.close();
        if (saved) {
            activity.finish();
        }

    }

    @Override
    public void onError(Exception e) {
        new MessageToast().show("保存失败！");
        activity.requestController.close();
    }

    @Override
    public void onCancelled() {
        activity.requestController.close();
    }
}
