// Stand-in for Weibo's com.sina.weibo.sdk.auth.AuthInfo (share and sign-in service): the app key,
// redirect URL and scope of an authorization, which nothing here reads.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
