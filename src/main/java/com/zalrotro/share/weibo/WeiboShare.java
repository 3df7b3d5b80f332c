/*
 * Posts a web-page message to Weibo through the Sina SDK for one activity. The constructor builds
 * the auth info and an SSO handler, and registers the share API. sendMultiMessage packs text and a
 * web-page object, reads any stored token and sends the request. WeiboAuthCallback stores a new
 * token when authorization completes. The host activity must forward its activity results to
 * onResult so the SSO handler can finish authorization.
 */
package com.zalrotro.share.weibo;

import android.content.Intent;
import android.graphics.BitmapFactory;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.base.BaseApplication;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.utils.Utility;

public class WeiboShare {
    private BaseActivity mActivity;
    private AuthInfo authInfo;
    private SsoHandler ssoHandler;
    private IWeiboShareAPI shareApi;

    public WeiboShare(BaseActivity activity) {
        this.mActivity = activity;
        // Arguments after the app key are the redirect URL and the comma-separated permission
        // scope.
        authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        ssoHandler = new SsoHandler(activity, authInfo);
        shareApi = WeiboShareSDK.createWeiboAPI(BaseApplication.instance, "YOUR_WEIBO_APP_KEY");
        shareApi.registerApp();
    }

    public void sendMultiMessage(String url, String title, String content) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = content;
        weiboMessage.textObject = textObject;
        weiboMessage.mediaObject = buildWebpageObject(title, content, url);

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The transaction id is simply the current time in milliseconds.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        // A second AuthInfo with the same key, redirect and scope is built on the application
        // context for this request. The field built in the constructor is used only by the SSO
        // handler.
        AuthInfo authInfo = new AuthInfo(BaseApplication.instance, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        Oauth2AccessToken accessToken = WeiboTokenStore.readAccessToken(BaseApplication.instance);
        // With no stored token, an empty string is passed rather than null.
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        shareApi.sendRequest(mActivity, request, authInfo, token, new WeiboAuthCallback(this));
    }

    private WebpageObject buildWebpageObject(String title, String content, String url) {
        WebpageObject webpageObject = new WebpageObject();
        // Each call gets a fresh GUID as its identifier. The content serves as both the
        // description and the default text.
        webpageObject.identify = Utility.generateGUID();
        webpageObject.title = title;
        webpageObject.description = content;
        webpageObject.setThumbImage(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.appicon));
        webpageObject.actionUrl = url;
        webpageObject.defaultText = content;
        return webpageObject;
    }

    /**
     * Must be called from the host's onActivityResult; otherwise the SSO authorization result
     * never reaches the handler.
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
