/*
 * Reacts to session events from network callbacks. When the login is lost, it clears session data,
 * sends the current activity to the home screen and asks its handler to show a notice. For a
 * server dialog it opens a confirm dialog whose OK button loads the given url in a web page.
 */
package com.zalrotro.user.session;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;

import com.zalrotro.R;
import com.zalrotro.common.base.ActivityStack;
import com.zalrotro.common.net.control.callback.NetCallback;
import com.zalrotro.home.HomActivity;
import com.zalrotro.user.bankcard.DialogBuilder;

import org.json.JSONObject;

public class SessionListener implements NetCallback {
    Handler handler = new LogoutMessageHandler(this);

    @Override
    public void unloginlistener() {
        SessionManager.CleanData();
        Intent intent = new Intent(ActivityStack.getInstance().getCurrentActivity(), HomActivity.class);
        ActivityStack.getInstance().getCurrentActivity().startActivity(intent);

        // What 0 is the code LogoutMessageHandler treats as the logout notice.
        handler.sendEmptyMessage(0);
        String name = ActivityStack.getInstance().getCurrentActivity().getClass().toString();
    }


    @Override
    public void showDialog(JSONObject jsonObject) {
        String dislog_message = jsonObject.optString("msg");
        // optString gives an empty string when the key is absent, so url is never null here.
        final String url = jsonObject.optString("url");
        Activity mActivity = ActivityStack.getInstance().getCurrentActivity();
        DialogBuilder builder = new DialogBuilder(mActivity);
        builder.setPositiveButtonText(R.string.str_dialog_ok, new WebOpenClickListener(this, mActivity, url));
        builder.setNegativeButtonText(R.string.str_dialog_cancel, new DismissClickListener(this));
        Dialog dialog = builder.create();
        dialog.show();
    }
}
