// Stand-in for Weibo's com.sina.weibo.sdk.api.share.WeiboShareSDK. Weibo is not installed here:
// registering fails and a share request ends in the listener's failure branch.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new NoWeibo();
    }

    private static class NoWeibo implements IWeiboShareAPI {
        @Override
        public boolean registerApp() {
            return false;
        }

        @Override
        public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                                   String token, WeiboAuthListener listener) {
            if (listener != null) {
                listener.onWeiboException(new WeiboException("Weibo is not installed"));
            }
            return false;
        }
    }
}
