// Stand-in for Umeng's com.umeng.socialize.UMShareAPI (sign-in service). Neither WeChat nor Weibo
// is installed here: every authorization and profile request ends in the listener's onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The action numbers passed to the listener; the callers do not read them. */
    private static final int ACTION_AUTH = 0;
    private static final int ACTION_INFO = 2;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, ACTION_AUTH, new Throwable(platform + " is not installed"));
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, ACTION_INFO, new Throwable(platform + " is not installed"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
