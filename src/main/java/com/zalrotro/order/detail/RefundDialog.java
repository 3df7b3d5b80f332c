/*
 * Inflates a menu of help, refund, customer service and cancel entries into this frame. It hides
 * itself after any tap on them or on the background layout. Help opens HelpeActivity and service
 * opens the dialer with the number from resources. Every tapped view id is also passed to
 * listener.shareClick, where the activity handles the refund entry.
 */
package com.zalrotro.order.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.user.help.HelpeActivity;

@SuppressLint("NewApi")
public class RefundDialog extends FrameLayout implements View.OnClickListener{
	
	public TextView helpText;
	public TextView refundText;
	public TextView serviceText;
	public TextView cancelText;
	public OrderActionListener listener;
	private Context context;
	
	public RefundDialog(Context context, AttributeSet attrs){
		super(context, attrs);
		this.context = context;
		View view = View.inflate(context, R.layout.refund_dailog, null);
		helpText = (TextView) view.findViewById(R.id.help_text);
		helpText.setText("使用帮助");
		refundText = (TextView) view.findViewById(R.id.refund_text);
		refundText.setText("申请退款");
		serviceText = (TextView) view.findViewById(R.id.service_text);
		serviceText.setText("联系客服");
		// The refund entry starts hidden; OrderDetailCallback shows it only for executed orders
		// whose is_booking_master is not "true".
		refundText.setVisibility(View.GONE);
		cancelText = (TextView) view.findViewById(R.id.cancel_text);
		view.findViewById(R.id.refund_button_layout).setOnClickListener(this);
		helpText.setOnClickListener(this);
		serviceText.setOnClickListener(this);
		refundText.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		addView(view);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.help_text:
			Intent intent = new Intent(context, HelpeActivity.class);
			context.startActivity(intent);
			break;
		case R.id.service_text:
			String phoneNumber = getResources().getString(R.string.phone_number);
			// ACTION_DIAL only fills the number into the dialer; the user still has to place the
			// call.
			Intent phoneIntent = new Intent("android.intent.action.DIAL", 
		      Uri.parse("tel:" + phoneNumber));
		    context.startActivity(phoneIntent);
			break;
		}
		if (listener != null) {
			listener.shareClick(v.getId());
		}
		setVisibility(GONE);
	}
}
