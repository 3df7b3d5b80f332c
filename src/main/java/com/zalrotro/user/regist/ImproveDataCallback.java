/*
 * Upload listener for the profile form. It shows the activity's loading dialog on start and closes
 * it on finish. On a result whose status is true, it saves any returned face and opens either the
 * login-show screen or home; otherwise it shows the server's msg.
 */
package com.zalrotro.user.regist;

import android.text.TextUtils;

import com.android.volley.ext.HttpCallback;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.home.HomActivity;
import com.zalrotro.user.login.LogginShowActivity;

import org.json.JSONException;
import org.json.JSONObject;

class ImproveDataCallback implements HttpCallback {
    final ImproveDataActivity activity;

    ImproveDataCallback(ImproveDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadingDialog.showProgress("正在加载");
    }

    @Override
    public void onResult(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optBoolean("status")) {
                // An empty or missing face leaves the stored value in place.
                if (!TextUtils.isEmpty(jsonObject.optString("face"))) {
                    UserPrefs.setFace(jsonObject.optString("face"));
                }

                // The login-show screen appears once per session key: the flag is cleared right
                // after the screen is opened, so a later successful submit goes home.
                if (UserPrefs.getLoginshow(UserSession.getInstance().loginShowKey)) {
                    activity.startActivity(LogginShowActivity.class);
                    UserPrefs.setLoginshow(false, UserSession.getInstance().loginShowKey);
                } else {
                    activity.startActivity(HomActivity.class);
                }

            } else {
                new MessageToast().show(jsonObject.optString("msg"));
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
        activity.loadingDialog.close();
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onCancelled() {

    }
}
