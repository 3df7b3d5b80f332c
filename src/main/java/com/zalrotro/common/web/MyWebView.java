/*
 * Wraps a WebView in a FrameLayout with a ProgressView added second, so the progress view draws on
 * top. loadUrl clears the error flag, rebuilds the WebView cookies from the app's stored cookie
 * string, starts the load and shows progress. The two client classes then report titles, load
 * errors and finished pages back through the package-visible fields.
 */
package com.zalrotro.common.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.zalrotro.common.account.AppInfo;
import com.zalrotro.common.net.view.ProgressView;

import java.net.URLEncoder;

/**
 * 带等待页面的webview
 */
public class MyWebView extends FrameLayout {
	
	public WebView webView;
	public ProgressView progressView;
	/**
	 * Set by PageWebViewClient on a load error and cleared by each loadUrl; while it is true, a
	 * finished page leaves the error view showing.
	 */
	boolean hasError;
	public TitleListener titleListener;
	Context context;
	/**
	 * Holds the last requested URL or the last finished page, except the login trigger page;
	 * refreshWebView reloads it.
	 */
	String currentUrl;
	
	public MyWebView(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
		webView=new WebView(context);
		addView(webView,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		progressView=new ProgressView(context);
        initWebView();
		addView(progressView,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
	}
	
	public MyWebView(Context context) {
		this(context,null);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void initWebView(){
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webView.setWebChromeClient(new TitleChromeClient(this));
		webView.setWebViewClient(new PageWebViewClient(this));
	}
	
  public void loadUrl(String url){
		currentUrl=url;
		hasError=false;
		synCookies(context, ".webhost.example");
		webView.loadUrl(url);
		progressView.showProgress(null);
  }
  
  public void loadNativyData(String data){
	  webView.loadData(encodeParam(data), "text/html", "utf-8");
		
  }
  
	/**
	 * Example: "a b&c" encodes to a+b%26c and is sent as a%20b%26c, which loadData decodes back to
	 * the original text.
	 */
	private String encodeParam(String param) {
		String encoded = "";
		try {
			// loadData reads %xx escapes only, so a space goes as %20, not as the form's +
			encoded = URLEncoder.encode(param, "utf-8").replace("+", "%20");
		} catch (Exception e) {
		}
		return encoded;
	}

	/**
	 * Removes every existing cookie, then splits the stored cookie string on ';' and re-adds each
	 * part with a fixed domain and root path. Parts beginning with Domain= or Path= are dropped so
	 * that they are not stored as cookies of their own.
	 */
	public void synCookies(Context context, String domain) {
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();
		cookieManager.removeAllCookie();
		String[] cookies =AppInfo.getInstance().getCooke().split(";");
		for (int i = 0; i < cookies.length; i++) {
			if(cookies[i].startsWith("Domain=") || cookies[i].startsWith("Path=")) continue;
			String coookie = cookies[i]+";Domain=.webhost.example;Path=/";
			cookieManager.setCookie(".webhost.example", coookie);
		}
		CookieSyncManager.getInstance().sync();
	}
	

	public void refreshWebView() {
		loadUrl(currentUrl);
		
	}
}
