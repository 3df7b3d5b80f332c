/*
 * Dialog that lets the user pay one order by WeChat or Alipay. A tap on either button closes the
 * dialog and posts the order id and payment type to the given URL. DialogOrderCallback then calls
 * payWithWechat or payWithAlipay with the response body, which hand it to PayManager with
 * ActivityStack's current activity. Results return through the Dialog callbacks to the optional
 * PayCallback.
 */
package com.zalrotro.common.pay;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalrotro.R;
import com.zalrotro.common.base.ActivityStack;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressDialog;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class PayDialog extends DialogFragment implements View.OnClickListener {

	/**
	 * Read from the arguments in onCreateView; stays null when no arguments were set.
	 */
	private String orderId = null;

	private String payUrl;

	PayCallback payCallback;

	/**
	 * Stores the id and URL in the fragment arguments so onCreateView can read them, including
	 * after the system recreates the fragment.
	 */
	public static PayDialog newInstance(String orderId, String payUrl) {
		PayDialog fragment = new PayDialog();
		Bundle args = new Bundle();
		args.putString("order_id", orderId);
		args.putString("payUrl", payUrl);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getArguments() != null) {
			orderId = getArguments().getString("order_id");
			payUrl = getArguments().getString("payUrl");
		}
		View view = View.inflate(getActivity(), R.layout.dialog_payment, null);
		// Makes the window background fully transparent, so only the inflated layout is drawn.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		view.findViewById(R.id.wechat_button).setOnClickListener(this);
		view.findViewById(R.id.alipay_button).setOnClickListener(this);
		view.findViewById(R.id.cancel_button).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes on every click, including ids that no case below handles.
		dismiss();
		switch (v.getId()) {
		case R.id.cancel_button:
			// 取消
			dismiss();
			break;
		case R.id.wechat_button:
			// 微信
			requestPayment(payUrl, orderId, "2");
			dismiss();
			break;
		case R.id.alipay_button:
			// 支付宝
			requestPayment(payUrl, orderId, "1");
			dismiss();
			break;
		default:
			break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStyle takes effect only if it runs before the dialog is created, which is why it is
		// called here.
		setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black);
	}

	private void requestPayment(String url, String orderId, String type) {
		NetRequest request = new NetRequest(1, url, "order_id", orderId, "payment_type", type);
		request.finishListener = new DialogOrderCallback(this, type);
		new ProgressDialog(getActivity()).startControl(request);
	}

	/**
	 * optString gives an empty string when order_string is missing, so the Alipay call then
	 * receives an empty order.
	 */
	final void payWithAlipay(JSONObject bodyData) {
		PayManager.getInstance().alipayPay(bodyData.optString("order_string").toString(), new DialogAlipayCallback(this),
				ActivityStack.getCurrentActivity());
	}

	final void payWithWechat(JSONObject bodyData) {
		PayManager.getInstance().wechatPay(bodyData.optJSONObject("order_string"), new DialogWechatCallback(this),
				ActivityStack.getCurrentActivity());
	}
	
	public void setPayCallBack(PayCallback back){
		this.payCallback = back;
	}
}
