/*
 * Handles the OK button of the server dialog by opening, in a web page, the url captured when the
 * dialog was built, started from the activity that was current at that time.
 */
package com.zalrotro.user.session;

import android.app.Activity;
import android.content.DialogInterface;

import com.zalrotro.common.web.WebActivity;

class WebOpenClickListener implements DialogInterface.OnClickListener {
    final SessionListener sessionListener;
    final Activity activity;
    final String url;

    WebOpenClickListener(SessionListener sessionListener, Activity activity, String url) {
        this.sessionListener = sessionListener;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        WebActivity.startWebActivity(activity, url);
    }
}
