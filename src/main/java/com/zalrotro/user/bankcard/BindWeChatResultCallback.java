/*
 * Handles the server's reply to a bind request. Success shows the server message, shows
 * boundAccount on a disabled bind button, stores the bound flag in UserPrefs and, when the
 * activity's tag is set, opens SetQuestionActivity and finishes. Result code 100003 instead offers
 * a verification page through a two-button dialog. Any other failure changes nothing.
 */
package com.zalrotro.user.bankcard;

import android.content.Intent;
import android.view.View;

import com.zalrotro.R;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.question.arragement.SetQuestionActivity;

import org.json.JSONObject;

 class BindWeChatResultCallback implements ServerFinishListener {
    BindWeChatResultCallback(BindWeChatActivity activity, String boundAccount) {
        this.activity = activity;
        this.boundAccount = boundAccount;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            JSONObject obj = result.bodyData;
            String msg = obj.optString("msg");
            new MessageToast().show(msg);

            // The hint is hidden and the button text is built from my_binded_alipay with
            // boundAccount. The button is disabled with the btn_right_icon_default icon.
            activity.bindHint.setVisibility(View.GONE);
            activity.bindButton.setText(activity.getString(R.string.my_binded_alipay, boundAccount));
            activity.bindButton.setEnabled(false, R.mipmap.btn_right_icon_default);

            UserPrefs.setBindWinXin(true);
            if (activity.tag) {

                Intent intent = new Intent(activity, SetQuestionActivity.class);
                // target is forwarded only when it is exactly the string "target". Any other value
                // means the next screen gets no target extra.
                if ("target".equals(activity.target)) {
                    intent.putExtra("target", activity.target);
                }
                activity.startActivity(intent);
                activity.finish();
            }

        } else if (result.resultCode.equals("100003")) {
            // A missing url becomes an empty string through optString, and it is still handed to
            // the web listener.
            String url = result.bodyData.optString("url");

            // The dialog is built only while verifyHelper is unset. Either of its buttons clears
            // it, so a later 100003 shows the dialog again.
            if (activity.verifyHelper == null) {
                activity.verifyHelper = new DialogBuilder(activity);

                activity.verifyHelper.setPositiveButtonText(R.string.my_verify_now, new BindWeChatWebClickListener(this, url))
                        .setNegativeButtonText(R.string.my_cancel, new BindWeChatCancelClickListener(this));
                activity.verifyHelper.create().show();
            }

        }
    }

    final String boundAccount;
    final BindWeChatActivity activity;
}
