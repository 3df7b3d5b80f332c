/*
 * Handles the login answer for LoginFragment. On success it parses the returned user, passes it to
 * saveLoginUser when it has an id, navigates, starts the review-status service and finishes the
 * host activity if there is one. A user flagged for the login show sees LogginShowActivity once,
 * and the flag is then cleared for that user. Any other user goes straight to the class named by
 * the hosting intent's targetClass extra.
 */
package com.zalrotro.user.login;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.base.ActivityStack;
import com.zalrotro.common.loading.GuideActivity;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.home.ReviewedStatusIntentService;
import com.zalrotro.user.model.UserMode;

class LoginCallback implements ServerFinishListener {

    final LoginFragment fragment;

    LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            UserPrefs.setApplyInfo("");
            String userInfo = result.bodyData.optString("userInfo");
            UserMode userMode = JSON.parseObject(userInfo.toString(), UserMode.class);
            if (!TextUtils.isEmpty(userMode.user_id)) {
                LoginFragment.saveLoginUser(fragment, userMode);
            }
            if (UserPrefs.getLoginshow(userMode.user_id)) {
                ActivityStack.getInstance().finishActivity(GuideActivity.class);
                Intent intent = new Intent(fragment.getActivity(), LogginShowActivity.class);
                intent.putExtra("targetClass", fragment.targetClass);
                fragment.startActivity(intent);
                UserPrefs.setLoginshow(false, userMode.user_id);
            } else {
                // A missing extra or an unknown class name throws inside the try. The exception is
                // printed and no screen opens, but the service start and host finish below still
                // run.
                Class targetClass = null;
                try {
                    targetClass = Class.forName(fragment.getActivity().getIntent().getStringExtra("targetClass"));
                    Intent intent = new Intent(fragment.activity, targetClass);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fragment.getActivity().startService(
                    new Intent(fragment.getActivity(),
                            ReviewedStatusIntentService.class));
            if (fragment.hostActivity != null) {
                fragment.hostActivity.finish();
            }
        }
        // Runs whether or not the request succeeded.
        UserPrefs.setFirstLogin(true);
    }
}
