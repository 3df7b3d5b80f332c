/*
 * WeChat callback activity that defers to the Umeng base class and finishes itself if the base
 * onCreate throws.
 */
package com.zalrotro.test.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

	@Override
	protected void onCreate(Bundle bundle) {
		try {
			super.onCreate(bundle);
		} catch (Exception e) {
			finish();
		}

	}

}
