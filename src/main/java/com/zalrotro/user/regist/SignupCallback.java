/*
 * Handles the sign-up reply. On success it builds a UserMode from the body's user_id, easemob_name
 * and random_string, saves it through the fragment, opens ImproveDataActivity and sets the
 * first-login flag.
 */
package com.zalrotro.user.regist;

import android.content.Intent;

import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.user.model.UserMode;

class SignupCallback implements ServerFinishListener {
    final RegisterFragment fragment;

    SignupCallback(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            UserMode model = new UserMode();
            // optString gives an empty string for a missing key, so absent fields are saved as
            // empty instead of failing.
            model.user_id = result.bodyData.optString("user_id");
            model.easemob_name = result.bodyData.optString("easemob_name");
            model.random_string = result.bodyData.optString("random_string");
            fragment.saveLoginInfo(model);
            Intent intent = new Intent(fragment.activity, ImproveDataActivity.class);
            fragment.activity.startActivity(intent);
            UserPrefs.setFirstLogin(true);
        }
    }
}
