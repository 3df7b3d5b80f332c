/*
 * Forwards each page title from the WebView to the owning MyWebView's titleListener, skipping it
 * while none is set.
 */
package com.zalrotro.common.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TitleChromeClient extends WebChromeClient{
	final MyWebView webView;
	TitleChromeClient(MyWebView webView){
		this.webView=webView;
	}
	
	@Override
	public void onReceivedTitle(WebView view, String title) {
		if(webView.titleListener!=null){
			webView.titleListener.loadTitle(title);
		}
	}
}
