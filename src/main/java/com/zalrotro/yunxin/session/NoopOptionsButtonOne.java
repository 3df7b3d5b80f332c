/*
 * Options button that SessionHelper adds to the shared session customization; its click handler
 * takes no action.
 */
package com.zalrotro.yunxin.session;

import android.content.Context;
import android.view.View;

import com.netease.nim.uikit.session.SessionCustomization;

final class NoopOptionsButtonOne extends SessionCustomization.OptionsButton {

    @Override
    public void onClick(Context context, View view, String sessionId) {
    }
}
