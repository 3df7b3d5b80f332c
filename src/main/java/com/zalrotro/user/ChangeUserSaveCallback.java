/*
 * Processes the save reply of the change-user page through the Volley HttpCallback hooks. onResult
 * parses status and, on success, stores the returned face and the submitted name in preferences.
 * It then sets a saved flag that onFinish reads afterwards.
 */
package com.zalrotro.user;

import android.app.Activity;

import com.android.volley.ext.HttpCallback;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.net.view.MessageToast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the save reply of the change-user page; onFinish closes the dialog, and the page with
 * RESULT_OK once the server has saved.
 */
class ChangeUserSaveCallback implements HttpCallback {
    final ChangeUserActivity activity;
    final String name;
    /**
     * Set only by onResult on a true status; it carries the outcome to onFinish, which is why the
     * page is closed there and not in onResult.
     */
    private boolean saved;

    ChangeUserSaveCallback(ChangeUserActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResult(String result) {
        try {
            final JSONObject jsonObject = new JSONObject(result);
            // getBoolean throws when status is missing or not a boolean, so such a reply falls
            // into the catch and leaves saved false.
            boolean status=jsonObject.getBoolean("status");
            if(status){
                UserPrefs.setFace(jsonObject.optString("face"));
                new MessageToast().show("保存成功！");
                // A successful save by a session whose identity is "1" clears canUpdateInfo in the
                // shared UserSession, so later reads of the session see further updates as not
                // allowed.
                if ("1".equals(UserSession.getInstance().identity)){
                    UserSession.getInstance().canUpdateInfo=false;
                }
                UserPrefs.setUserName(name);
                saved = true;
            }else {
                // The server's msg is shown when present, otherwise the fixed failure text; saved
                // stays false so onFinish keeps the page open.
                new MessageToast().show(jsonObject.optString("msg", "保存失败！"));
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
        activity.progressDialog.close();
        if (saved) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onError(Exception e) {
        new MessageToast().show("保存失败！");
        activity.progressDialog.close();
    }

    @Override
    public void onCancelled() {
        activity.progressDialog.close();
    }
}
