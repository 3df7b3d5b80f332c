// Stand-in for WeChat's com.tencent.mm.sdk.modelmsg.WXMediaMessage (share service): a shared message.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    /** What a message carries: text or a web page. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
