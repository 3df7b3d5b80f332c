/*
 * Shows session notices on the handler's thread. dispatchMessage first lets the base Handler route
 * the message, then for what 0 shows a toast. showNotice belongs to this instance, so the toast
 * appears at most once for each SessionListener that owns the handler.
 */
package com.zalrotro.user.session;

import android.os.Handler;
import android.os.Message;

import com.zalrotro.common.net.view.MessageToast;

class LogoutMessageHandler extends Handler {
    final SessionListener sessionListener;
    boolean showNotice = true;

    LogoutMessageHandler(SessionListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    @Override
    public void dispatchMessage(final Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 0:
                // Show the "logged in on another device" notice only once
                if (showNotice) {
                    MessageToast toast = new MessageToast();
                    toast.show("您的账号在别的设备登录");
                    showNotice = false;
                }
                break;
        }
    }
}
