/*
 * Handles the reply to the price check. If the server sets need_confirm, an alert shows the
 * server's msg and the question is posted only through ConfirmClickListener; otherwise
 * commitQuestionAction runs at once.
 */
package com.zalrotro.question.addquestion;

import android.app.AlertDialog;

import com.zalrotro.R;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class CheckPriceCallback implements ServerFinishListener {
    final AddQuestionActivity activity;

    CheckPriceCallback(AddQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        // When isContinue is false nothing happens, and the user can tap submit again.
        if (result.isContinue) {
            String msg = result.bodyData.optString("msg");
            boolean needConfirm = result.bodyData.optBoolean("need_confirm");
            if(needConfirm){
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                alertDialog.setMessage(msg);
                alertDialog.setTitle(R.string.qb_tip);
                alertDialog.setPositiveButton(R.string.sure, new ConfirmClickListener(this));
                alertDialog.setNegativeButton(R.string.cancle, new CancelClickListener(this));
                alertDialog.create().show();

            }else {
                // With need_confirm false, the question goes straight to text validation and
                // posting.
                activity.commitQuestionAction();
            }
        }
    }
}
