/*
 * Income and withdrawal screen: after the base activity's setup it only sets its layout and title.
 */
package com.zalrotro.user.bankcard.cash;

import android.os.Bundle;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;

/**
 * 我的收入，提现
 * 
 */
public class MyCashActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.en_activity_mycash);
		setTitle("提现收入");
	}
}
