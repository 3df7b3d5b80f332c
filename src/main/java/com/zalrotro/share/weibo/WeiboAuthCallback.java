/*
 * Receives the Weibo authorization result for a share request. On success it parses the returned
 * bundle into an access token and saves it with WeiboTokenStore, where WeiboShare reads it for
 * later requests. Errors and cancellation are ignored.
 */
package com.zalrotro.share.weibo;

import android.os.Bundle;

import com.zalrotro.common.base.BaseApplication;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthCallback implements WeiboAuthListener {
    final WeiboShare weiboShare;

    WeiboAuthCallback(WeiboShare weiboShare) {
        this.weiboShare = weiboShare;
    }

    @Override
    public void onComplete(Bundle values) {
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
        WeiboTokenStore.writeAccessToken(BaseApplication.instance, accessToken);
    }

    @Override
    public void onWeiboException(WeiboException exception) {

    }

    @Override
    public void onCancel() {

    }
}
