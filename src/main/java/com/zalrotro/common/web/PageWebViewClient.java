/*
 * Reports page loads to MyWebView. An error sets hasError and shows the error view, which a later
 * finish leaves in place. A URL ending in ?status=open opens the login screen for result 1 and
 * steps back. Any other URL becomes currentUrl.
 */
package com.zalrotro.common.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrotro.user.login.Login_regist_activity;

class PageWebViewClient extends WebViewClient{
	final MyWebView webView;
	
	PageWebViewClient(MyWebView webView){
		this.webView=webView;
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		webView.hasError=true;
		webView.progressView.showError();
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		if(!webView.hasError){
			webView.progressView.progressFinish();
		}
		if (url.endsWith("?status=open")) {
			Intent login = new Intent(webView.context, Login_regist_activity.class);
			((Activity) webView.context).startActivityForResult(login, 1);
			webView.webView.goBack();
		} else {
			webView.currentUrl = url;
		}
	}
	
}
