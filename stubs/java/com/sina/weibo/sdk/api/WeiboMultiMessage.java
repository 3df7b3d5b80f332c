// Stand-in for Weibo's com.sina.weibo.sdk.api.WeiboMultiMessage (share service): text plus a web page.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public WebpageObject mediaObject;
}
