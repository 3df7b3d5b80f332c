/*
 * Handles the server reply to a take-off request started by ThemeDetialActivity.takeThemeOff; on
 * success it shows a toast, sets the held theme's status to "off" and relabels the action text.
 */
package com.zalrotro.user.older.theme.detial;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.PayToast;

class TakeOffCallback implements ServerFinishListener {

    final ThemeDetialActivity activity;

    TakeOffCallback ( ThemeDetialActivity activity ) {

        this.activity = activity;

    }

    @Override
    public void serverFinish ( ServerResult result ) {
        if ( result.isContinue ) {
            new PayToast ().show ( "下架成功", true );
            // onClick reads this status next, so after a successful take-off the same action_text
            // tap calls putThemeOn instead.
            activity.theme.theme_status = "off";
            activity.actionText.setText ( "上架" );
        }
    }
}
