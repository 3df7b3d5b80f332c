/*
 * Shows MyWebView full screen, loads the url or data extra it was started with, and uses each page
 * title as the activity title. The back key and the left title text step back through web history
 * before leaving. Any activity result, such as the return from the login screen, reloads the
 * current page.
 */
package com.zalrotro.common.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;

/**
 * 加载html页面使用
 */
public class WebActivity extends BaseActivity implements TitleListener {	
	/**
	 * Static, so every instance shares it: each startWebActivity call replaces it, and a call
	 * without a listener clears it.
	 */
	public static BackListener backListener;
	public MyWebView webView;
	
	public static void startWebActivity(Context context,String url, BackListener back){
		Intent intent= new Intent(context,WebActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
		backListener = back;
	}
	public static void startWebActivity(Context context,String url){
		startWebActivity(context, url, null);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activi_web);
		initViews();
	}
	
	private void initViews() {	
		webView=(MyWebView) findViewById(R.id.webview);
		webView.titleListener=this;
		String url=getIntent().getStringExtra("url");	
		if(url!=null){
			webView.loadUrl(url);
		}
		// startWebActivity does not set this extra; when both extras are present, the data page is
		// loaded after the url.
		String data = getIntent().getStringExtra("data");
		if(data != null){
			webView.loadNativyData(data);//加载本地数据的页面
		}
	}

	@Override
	public void loadTitle(String title) {
		setTitle(title);
		
	}
	
	 @Override  
	 public boolean onKeyDown(int keyCode, KeyEvent event) {  		 
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.webView.canGoBack()) {  
		        webView.webView.goBack();  
	        	return true;  
		        }
		return super.onKeyDown(keyCode, event);
	 }

	@Override
	public void fClick(int id) {
		switch (id) {
		case R.id.left_text:
			if(backListener != null) backListener.back();
			if(webView.webView.canGoBack()){
				webView.webView.goBack();
			}else{
				finish();	
			}
			
			break;
		}
		
	}
	 @Override
	public void onBackPressed(){
		 super.onBackPressed(); 
		 if(backListener != null) backListener.back();
	 }
	/**
	 * Reloads for any request and result code, including the login request 1 started by
	 * PageWebViewClient.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		webView.refreshWebView();
		
	}
	 

}
