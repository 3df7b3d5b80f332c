// Stand-in for WeChat's com.tencent.mm.sdk.modelmsg.WXWebpageObject (share service): a shared web page.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
