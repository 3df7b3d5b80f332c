/*
 * Shared entry point for both payment SDKs. alipayPay and wechatPay each store the caller's
 * listener in the callback field before launching, and ResultHandler reads that field later. As a
 * result, only the most recently started payment hears a result. Alipay runs on a new thread and
 * reports back through the handler as message 0; ResultHandler treats message 1 as a WeChat
 * result.
 */
package com.zalrotro.common.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.zalrotro.common.net.view.MessageToast;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/***
 * 用于支付宝支付、微信支付
 */
public class PayManager {

	private static PayManager instance;

	@SuppressLint("HandlerLeak")
	public Handler handler = new ResultHandler(this);

	public PayResultListener callback;

	private PayManager() {}

	public static PayManager getInstance() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}
	
	/** 支付宝支付 **/
	public void alipayPay(String order, PayResultListener callback,Activity activity) {
		this.callback = callback;
		AlipayTask task = new AlipayTask(this, activity,order);
		Thread ap = new Thread(task);
		ap.start();
	}

	/**
	 * Returns the text inside resultStatus={...}, or "0" for null or empty input or when no part
	 * starts with resultStatus. If several parts match, the last wins. Example:
	 * "resultStatus={9000};memo={}" splits into two parts, and the first gives "9000".
	 */
	public String parseAlipay(String rawResult) {
		String resultStatus = "0";

		if (!TextUtils.isEmpty(rawResult)) {
			String[] resultParams = rawResult.split(";");
			for (String resultParam : resultParams) {
				if (resultParam.startsWith("resultStatus")) {
					resultStatus = extractResultField(resultParam, "resultStatus");
				}
			}
		}
		return resultStatus;
	}

	// 提出字段
	private String extractResultField(String resultParam, String field) {
		// Takes the text between the first field={ and the last closing brace. For
		// "resultStatus={9000}", start 0 plus 14 characters and end 18 give "9000".
		String value = "";
		String fragment = field + "={";
		int start = resultParam.indexOf(fragment);
		int end = resultParam.lastIndexOf("}");
		value = resultParam.substring(start + fragment.length(), end);
		return value;
	}

	/** 微信支付 **/
	public void wechatPay(JSONObject order, PayResultListener callback,Context context) {
		this.callback = callback;
		PayReq req = new PayReq();
		req.appId = "YOUR_WECHAT_APP_ID";
		req.partnerId = order.optString("partnerid");
		req.prepayId = order.optString("prepayid");
		req.packageValue = order.optString("package");
		req.nonceStr = order.optString("noncestr");
		req.timeStamp = order.optString("timestamp");
		req.sign = order.optString("sign");
		IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
		wxapi.registerApp("YOUR_WECHAT_APP_ID");
		// When WeChat is not installed or lacks API support, no request is sent and only a toast
		// is shown.
		if (isWechatAvailable(wxapi)) {
			wxapi.sendReq(req);
		} else {
			new MessageToast().show("请安装微信");
		}
	}

	private boolean isWechatAvailable(IWXAPI wxapi) {
		boolean isPaySupported = wxapi.isWXAppInstalled() && wxapi.isWXAppSupportAPI();
		return isPaySupported;
	}

}
