/*
 * Handles the server reply to a put-on request started by ThemeDetialActivity.putThemeOn; on
 * success it shows a toast, sets the held theme's status to "passed" and relabels the action text.
 */
package com.zalrotro.user.older.theme.detial;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.PayToast;

class PutOnCallback implements ServerFinishListener {

    final ThemeDetialActivity activity;

    PutOnCallback ( ThemeDetialActivity activity ) {

        this.activity = activity;

    }

    @Override
    public void serverFinish ( ServerResult result ) {
        if ( result.isContinue ) {
            new PayToast ().show ( "上架成功", true );
            // onClick reads this status next, so after a successful put-on the same action_text
            // tap calls takeThemeOff instead.
            activity.theme.theme_status = "passed";
            activity.actionText.setText ( "下架" );
        }
    }
}
