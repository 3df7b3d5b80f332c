/*
 * Activity that runs the inherited callback handling when created and closes itself if that
 * handling throws any exception.
 */
package com.zalrotro.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	try {
    		super.onCreate(savedInstanceState);
		}catch (Exception e){
			finish();
		}

	}
}
