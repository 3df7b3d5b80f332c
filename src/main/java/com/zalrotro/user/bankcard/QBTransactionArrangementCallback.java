/*
 * On success, copies arrangement_tip from the response into the activity's content field, or an
 * empty string if the key is absent. A failure leaves it unchanged.
 */
package com.zalrotro.user.bankcard;

import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

 class QBTransactionArrangementCallback implements ServerFinishListener {
    QBTransactionArrangementCallback(QBTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            activity.content = result.bodyData.optString("arrangement_tip");
        }
    }

    final QBTransactionActivity activity;
}
