// Stand-in for Weibo's com.sina.weibo.sdk.api.TextObject (share service): shared text.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
