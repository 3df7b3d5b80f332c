/*
 * Withdrawal-record screen: after the base activity's setup it only sets the record layout and the
 * screen title.
 */
package com.zalrotro.user.bankcard.cash;

import android.os.Bundle;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;

/**
 * 提现记录
 *
 */
public class CashRecordActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.en_activity_cash_record);
		setTitle("提现记录");
	}
}
