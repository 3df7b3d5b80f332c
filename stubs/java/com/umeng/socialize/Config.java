// Stand-in for Umeng's com.umeng.socialize.Config (share and sign-in service): the Weibo redirect URL.
package com.umeng.socialize;

public class Config {
    public static String REDIRECT_URL;
}
