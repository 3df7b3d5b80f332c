// Stand-in for Weibo's com.sina.weibo.sdk.auth.sso.SsoHandler (sign-in service). Weibo is not
// installed here, so no authorization ever returns to it.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;

public class SsoHandler {

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
