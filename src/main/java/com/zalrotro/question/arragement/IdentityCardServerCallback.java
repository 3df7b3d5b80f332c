/*
 * Handles the reply to the dialog's bind request. On success it shows the server's msg, and for
 * users whose type is "1" it opens SetQuestionActivity. It then records the binding in UserPrefs
 * and dismisses the dialog. When the reply instead has result code 100003, it builds a dialog
 * whose positive button opens the returned url in WebActivity.
 */
package com.zalrotro.question.arragement;

import android.content.Intent;

import com.zalrotro.R;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.user.bankcard.DialogBuilder;

class IdentityCardServerCallback implements ServerFinishListener {
    final SetIdentityCardDialog dialog;

    IdentityCardServerCallback(SetIdentityCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            String content = result.bodyData.optString("msg");
            new MessageToast().show(content);
            // Any other user type only gets the message, the stored flag and the dismissal,
            // without a new screen.
            if (UserSession.getInstance().userType.equals("1")) {
                Intent intent = new Intent(dialog.getActivity(), SetQuestionActivity.class);
                // Comparing from the literal side lets a null tag skip the extra instead of
                // failing; only the exact tag "target" is forwarded.
                if ("target".equals(dialog.getTag())) {
                    intent.putExtra("tag", dialog.getTag());
                }
                dialog.getActivity().startActivity(intent);
            }
            UserPrefs.setBindWinXin(true);
            dialog.dismiss();
        } else if (result.resultCode.equals("100003")) {
            String actionUrl = result.bodyData.optString("url");
            // The builder is kept on the dialog, so a second 100003 reply while it is set shows no
            // second dialog.
            if (dialog.bankCardHelper == null) {
                dialog.bankCardHelper = new DialogBuilder(dialog.getActivity());
                dialog.bankCardHelper.setPositiveButtonText(R.string.action_unionpay, new IdentityCardWebOpenListener(this, actionUrl));
                dialog.bankCardHelper.setNegativeButtonText(R.string.action_cancel, new IdentityCardEmptyClickListener(this));
                dialog.bankCardHelper.create().show();
            }
        }
    }
}
