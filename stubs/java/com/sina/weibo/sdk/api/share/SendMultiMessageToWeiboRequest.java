// Stand-in for Weibo's com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest (share service).
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {
    public String transaction;
    public WeiboMultiMessage multiMessage;
}
