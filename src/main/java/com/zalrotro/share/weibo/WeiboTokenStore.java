package com.zalrotro.share.weibo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token between runs, in its own preferences file.
 */
class WeiboTokenStore {

    private static final String PREFERENCES_NAME = "weibo_token";
    private static final String KEY_ACCESS_TOKEN = "access_token";

    /**
     * Gives null while no token has been written.
     */
    static Oauth2AccessToken readAccessToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = pref.getString(KEY_ACCESS_TOKEN, null);
        if (token == null) {
            return null;
        }
        Bundle values = new Bundle();
        values.putString(KEY_ACCESS_TOKEN, token);
        return Oauth2AccessToken.parseAccessToken(values);
    }

    /**
     * A null token, as parseAccessToken gives for an answer without one, is not written.
     */
    static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (token == null) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        pref.edit().putString(KEY_ACCESS_TOKEN, token.getToken()).apply();
    }
}
