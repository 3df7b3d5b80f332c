/*
 * Reacts to the messaging SDK's login status for the recent-contacts fragment. A status that will
 * not log in automatically triggers a manual login with the stored ID and password, but only when
 * a session name exists and the manager reports not being logged in. Network loss, not logged in,
 * connecting and logging in each show the fragment's status bar with a matching message, and any
 * other status hides it.
 */
package com.zalrotro.yunxin.recentcontacts.fragment;

import android.text.TextUtils;
import android.view.View;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.zalrotro.R;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.yunxin.YunxinManager;

class LoginStatusObserver implements Observer<StatusCode> {
    final RecentContactsFragment_my fragment;

    LoginStatusObserver(RecentContactsFragment_my fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onEvent(StatusCode status) {


        if (status.wontAutoLogin()) {

            String hxName = UserSession.getInstance().hxName;
            // This branch never touches the status bar, so it keeps whatever the previous event
            // set.
            if (!TextUtils.isEmpty(hxName) && !YunxinManager.getInstance().getLoginState()) {
                // 重新登录
                YunxinManager.getInstance().doLogin(UserPrefs.gethxID(), UserPrefs.gethxpass());
            }


        } else if (status == StatusCode.NET_BROKEN) {
            fragment.statusLayout.setVisibility(View.VISIBLE);
            fragment.statusText.setText(R.string.yx_net_broken);
        } else if (status == StatusCode.UNLOGIN) {
            fragment.statusLayout.setVisibility(View.VISIBLE);
            fragment.statusText.setText(R.string.yx_status_unlogin);
        } else if (status == StatusCode.CONNECTING) {
            fragment.statusLayout.setVisibility(View.VISIBLE);
            fragment.statusText.setText(R.string.yx_status_connecting);
        } else if (status == StatusCode.LOGINING) {
            fragment.statusLayout.setVisibility(View.VISIBLE);
            fragment.statusText.setText(R.string.yx_status_logining);
        } else {
            // Reached by every status not checked above, including a logged-in one.
            fragment.statusLayout.setVisibility(View.GONE);
        }

    }
}
