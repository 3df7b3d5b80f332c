/*
 * Sends text and web-page messages to WeChat through the Tencent SDK, and checks whether WeChat is
 * installed. Each constructor call creates and registers a new IWXAPI and stores it in the static
 * api field. Both share methods rely on that field, so an instance must exist, via getInstent or
 * the public constructor, before either is called. Every request carries a transaction string made
 * of a type prefix followed by the current time in milliseconds.
 */
package com.zalrotro.share.wechat;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseApplication;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class WeChatShare {
    public static IWXAPI api;
    public static String appId="YOUR_WECHAT_APP_ID";
    private  static WeChatShare instance=null;
    public static WeChatShare getInstent(){
        if (null==instance) {
            instance=new WeChatShare();
        }
        return  instance;
    }
    /**
     * Direct use of this public constructor also replaces the static api, including the one the
     * getInstent singleton set.
     */
    public WeChatShare(){
        api = WXAPIFactory.createWXAPI(BaseApplication.instance, appId, false);
        api.registerApp(appId);
    }

    public void ShareText(String text) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        // Text shares always target the timeline scene, never a chat session.
        req.scene =SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    public void shareURl(String url, String title, String content, boolean isPyq) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        // The caller's content gets a fixed prefix in front of it.
        msg.description= "【前辈】"+content;
        // The icon is decoded again on every call. It is recycled inside bmpToByteArray, so only
        // the encoded bytes are used after that.
        Bitmap thumb = BitmapFactory.decodeResource(BaseApplication.instance.getResources(), R.drawable.appicon);
        msg.thumbData = bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // isPyq true posts to the timeline; false sends to a chat session.
        req.scene=isPyq ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type gives just the millisecond digits. For example, type "webpage" with a clock
        // of 1234 ms gives "webpage1234".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect. Recycling happens only after
     * compress has written every byte to the stream, so the returned array is unaffected by it.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Walks the installed packages looking for com.tencent.mm. Returns false when the list is null
     * or no entry matches.
     */
    public static boolean isWeixinAvilible() {
        PackageManager pm = BaseApplication.instance.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
