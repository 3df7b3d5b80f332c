// Stand-in for WeChat's com.tencent.mm.sdk.modelmsg.WXTextObject (share service): shared text.
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
