/*
 * Shows an HTML string from the "content" extra in a WebView, titled by the "title" extra when
 * present, otherwise by the join_example string.
 */
package com.zalrotro.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;

public class ExampleActivity  extends BaseActivity {
	private WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_example);
		setTitle(R.string.join_example);
		
		webView = (WebView) findViewById(R.id.webView);
		
		// 获取前一个Activity传递过来的Intent
		Intent intent = getIntent();
		String htmlId = intent.getStringExtra("content");
		String title=intent.getStringExtra("title");
		if(!TextUtils.isEmpty(title)){
			setTitle(title);
		}
		if(!TextUtils.isEmpty(htmlId)){
			// A null base URL means the markup is loaded as given, without a page origin to
			// resolve relative links against.
			webView.loadDataWithBaseURL(null, htmlId, "text/html", "utf-8", null);
		}
	}
}
