/*
 * Fragment form of the payment chooser. The WeChat and Alipay buttons post a payment request with
 * type "2" or "1", and FragmentOrderCallback starts the matching PayManager payment, with results
 * shown only as toasts. Every click passes through BaseFragment's onClick first.
 */
package com.zalrotro.common.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseFragment;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressDialog;

public class PayFragment extends BaseFragment {

	private View cancelButton;
	private TextView wechatButton;
	private TextView alipayButton;

	/**
	 * Set from the "typ" argument, and sent to the server as the order_id value.
	 */
	public String paymentType;

	public static PayFragment newInstance(String paymentType) {
		PayFragment fragment = new PayFragment();
		Bundle args = new Bundle();
		args.putString("typ", paymentType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getArguments() != null) {
			paymentType = getArguments().getString("typ");
		}
		View view = View.inflate(activity, R.layout.dialog_payment, null);
		wechatButton = (TextView) view.findViewById(R.id.wechat_button);
		alipayButton = (TextView) view.findViewById(R.id.alipay_button);
		cancelButton = view.findViewById(R.id.cancel_button);
		// All three buttons use this fragment as their listener; the cancel id matches no case in
		// onClick and gets only the super.onClick call.
		cancelButton.setOnClickListener(this);
		wechatButton.setOnClickListener(this);
		alipayButton.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.wechat_button: // 微信
			requestPayment(paymentType, "2");
			break;
		case R.id.alipay_button: // 支付宝
			requestPayment(paymentType, "1");
			break;
		default:
			break;
		}
	}

	private void requestPayment(String orderId, String type) {
		NetRequest request = new NetRequest("http://api.example/transaction_app/bookings/pay", "order_id",
				orderId, "payment_type", type);
		request.finishListener = new FragmentOrderCallback(this, type);
		new ProgressDialog(activity).startControl(request);
	}
}
