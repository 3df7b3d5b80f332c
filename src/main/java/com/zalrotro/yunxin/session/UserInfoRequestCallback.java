/*
 * Request callback for lists of user info that keeps the SessionHelper it was created with;
 * SessionHelper creates one per instance, and its success, failure and exception handlers leave
 * all state unchanged.
 */
package com.zalrotro.yunxin.session;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.List;

class UserInfoRequestCallback implements RequestCallback<List<UserInfoProvider.UserInfo>> {
    final SessionHelper sessionHelper;

    UserInfoRequestCallback(SessionHelper sessionHelper) {
        this.sessionHelper = sessionHelper;
    }

    @Override
    public void onSuccess(List<UserInfoProvider.UserInfo> param) {

    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
