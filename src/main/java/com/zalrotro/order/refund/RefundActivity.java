package com.zalrotro.order.refund;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;

/**
 * 申请退款,"id" 为订单号
 */
public class RefundActivity extends BaseActivity {

	private String orderId;
	private EditText reasonEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderId = getIntent().getStringExtra("id");
		setContentView(R.layout.activity_refund);
		setTitle("申请退款");
	}

	@Override
	public void initView() {
		reasonEdit = (EditText) findViewById(R.id.refund_reason_edit);
	}

	@Override
	public void initClick() {
		findViewById(R.id.refund_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.refund_submit:
			submitRefund();
			break;
		}
	}

	private void submitRefund() {
		String reason = reasonEdit.getText().toString().trim();
		if (TextUtils.isEmpty(reason)) {
			new MessageToast().show("请填写退款原因");
			return;
		}
		NetRequest request = new NetRequest(Request.Method.POST, "http://server.example/transaction_app/bookings/refund",
				"order_id", orderId, "reason", reason);
		request.finishListener = new RefundSubmitCallback(this);
		new ProgressDialog(context).startControl(request);
	}
}
