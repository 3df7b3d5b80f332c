/*
 * Shows one order, fetched by the id passed in the launching intent, and offers actions that
 * depend on the order's state. onResume requests the detail each time the screen comes back to the
 * foreground. OrderDetailCallback then fills the package-visible view fields and orderBean, and
 * the click handlers read these to choose between paying, chatting, completing, passing or
 * refusing. Pass and deny share one PUT request, whose PassRefuseCallback updates the status.
 * Comment replies post to a separate endpoint, and RefundDialog calls back into shareClick.
 */
package com.zalrotro.order.detail;

import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.base.BaseApplication;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.pay.PayFragment;
import com.zalrotro.home.CheckVersionDialog;
import com.zalrotro.home.UpdateClickListener;
import com.zalrotro.order.OrderBean;
import com.zalrotro.order.comment.CommenDetailActivity;
import com.zalrotro.order.refund.RefundActivity;
import com.zalrotro.yunxin.session.SessionHelper;
import com.zalrotro.yunxin.ui.chat.activity.CompleteOrderDialog;

public class OrderDitailActivity extends BaseActivity implements UpdateClickListener, OrderActionListener{

	private View overlayView;
	TextView themeTitleText;
	ImageView avatarImage;
	TextView userNameText;
	TextView priceText;
	TextView timeText;
	TextView orderIdText;
	TextView orderTimeText;
	TextView tipText;
	TextView statusText;
	TextView callButton;
	TextView confirmButton;
	private ImageView moreImage;
	private View rootView;
	private String orderId;
	View customerLayout;
	/**
	 * Replaced by OrderDetailCallback on each successful load.
	 */
	OrderBean orderBean;
	TextView incomeText;
	View commissionLayout;
	TextView createTimeText;
	TextView commissionText;
	TextView priceLabelText;
	TextView otherInfoText;
	RefundDialog refundDialog;
	View avatarContainer;
	View actionLayout;
	private View fragmentContainer;
	private PayFragment payFragment;
	private TextView closeOverlayText;
	TextView commissionLabelText;
	ImageView commentAvatarImage;
	TextView commentNameText;
	TextView commentTimeText;
	TextView commentContentText;
	TextView replyButton;
	EditText replyEditText;
	LinearLayout commentLayout;
	TextView commentReplyText;
	ScrollView scrollView;
	/**
	 * Set only by the detail callback for finished orders with comment content, and sent as
	 * comment_id by replyCommentRequest.
	 */
	String commentId;
	/**
	 * Read from the "is_scroll" intent extra and checked by bindDiscount after every load.
	 */
	private boolean scrollToComment;
	private View discountLayout;
	private TextView discountPriceText;
	private TextView discountTitleText;
	private TextView originalPriceText;
	/**
	 * 拒绝理由
	 */
	private Oder_refuse_fragment refuseFragment = new Oder_refuse_fragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = View.inflate(this, R.layout.ordder_details_activity, null);
		setContentView(rootView);
		setTitle("订单详情");
		
		// Without an "id" extra, orderId is null and onResume never requests the detail.
		orderId = getIntent().getStringExtra("id");
		scrollToComment = getIntent().getBooleanExtra("is_scroll", false);
		// The pay fragment is built once with this id and reused each time the status text is
		// clicked on a passed order.
		payFragment = PayFragment.newInstance(orderId);
	}

	@Override
	public void initView() {
		refundDialog = (RefundDialog) findViewById(R.id.refund_dialog);
		// Lets the dialog's item clicks reach shareClick, where only the refund entry is handled.
		refundDialog.listener = this;
		
		overlayView = findViewById(R.id.order_detail_overlay);
		commissionLabelText = (TextView) overlayView.findViewById(R.id.dialog_label_text);
		closeOverlayText = (TextView) overlayView.findViewById(R.id.close_overlay_text);
		commissionLayout = findViewById(R.id.commission_reminder_layout);
		statusText = (TextView) findViewById(R.id.status_text);
		actionLayout = findViewById(R.id.action_layout);
		
		initDetailViews();
		
		scrollView = (ScrollView) findViewById(R.id.details_scrollview);
		commentAvatarImage = (ImageView) findViewById(R.id.comment_logo);
		commentNameText = (TextView) findViewById(R.id.comment_name_text);
		commentTimeText = (TextView) findViewById(2131559251);
		commentContentText = (TextView) findViewById(R.id.comment_content_text);
		replyButton = (TextView) findViewById(R.id.reply_button);
		commentReplyText = (TextView) findViewById(R.id.comment_reply_text);
		replyEditText = (EditText) findViewById(R.id.reply_edit);
		commentLayout = (LinearLayout) findViewById(R.id.comment_layout);
		replyButton.setOnClickListener(this);
		
		titleFragment.setRightImage(R.drawable.btn_more);
	}

	private void initDetailViews() {
		themeTitleText = (TextView) findViewById(R.id.theme_title_teit);
		avatarImage = (ImageView) findViewById(R.id.logo_image);
		userNameText = (TextView) findViewById(R.id.user_name_text);
		priceText = (TextView) findViewById(R.id.price_text);
		createTimeText = (TextView) findViewById(R.id.create_time_text);
		orderIdText = (TextView) findViewById(R.id.order_id_text);
		timeText = (TextView) findViewById(R.id.time_text);
		orderTimeText = (TextView) findViewById(R.id.order_time_text);
		tipText = (TextView) findViewById(R.id.tip_text);
		otherInfoText = (TextView) findViewById(R.id.other_info_text);
		avatarContainer = findViewById(R.id.layout_other_info_avatar);
		incomeText = (TextView) findViewById(R.id.income_text);
		priceLabelText = (TextView) findViewById(R.id.prce_title);
		commissionText = (TextView) findViewById(R.id.commission_text);
		moreImage = (ImageView) findViewById(R.id.more_image);
		fragmentContainer = findViewById(R.id.fragment_container);
		customerLayout = findViewById(R.id.customer_layout);
		
		discountLayout = findViewById(R.id.discount_layout);
		discountPriceText = (TextView) findViewById(R.id.discount_price_text);
		discountTitleText = (TextView) findViewById(R.id.discount_title_text);
		originalPriceText = (TextView) findViewById(R.id.original_price_text);
		
	}

	@Override
	public void initClick() {
		statusText.setOnClickListener(this);
		confirmButton = (TextView) findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(this);
		callButton = (TextView) findViewById(R.id.call_button);
		callButton.setOnClickListener(this);
		commissionText.setOnClickListener(this);
		commissionLabelText.setOnClickListener(this);
		closeOverlayText.setOnClickListener(this);
		moreImage.setOnClickListener(this);
		// The overlay consumes every touch, so the views beneath it cannot be reached until the
		// close text hides it.
		overlayView.setOnTouchListener(new TouchConsumeListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The detail is fetched again on every resume. Coming back from the refund, comment or
		// chat screens, or finishOrder calling onResume, therefore shows the server's current
		// state.
		if(!TextUtils.isEmpty(orderId)){
			System.out.println("onResume--------------------------");
			reuqestOrderDitail(orderId);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.close_overlay_text:
			overlayView.setVisibility(View.GONE);
			break;
		case R.id.more_image:
			overlayView.setVisibility(View.VISIBLE);
			break;
		case R.id.reply_button:
			replyCommentRequest();
			break;
		case R.id.status_text:
			if(orderBean == null){
				break;
			}
			// Clicking the status text acts by order_type. Passed opens the pay fragment for the
			// non-master side, paid opens chat, executed opens the comment screen for the
			// non-master side, and other types do nothing.
			if (orderBean.order_type.equals("passed")) {
				statusText.setText("订单状态：待支付");
				if (orderBean.is_booking_master.equals("true")) {
					break;
				} else {
					fragmentContainer.setVisibility(View.VISIBLE);
					showFragment(payFragment, R.id.fragment_container);
				}
				break;
			}
			if (orderBean.order_type.equals("denied")) {
				break;
			}
			if (orderBean.order_type.equals("paid")) {
				startChartActivity();
				break;
			}
			
			if(orderBean.order_type.equals("executed") && !orderBean.is_booking_master.equals("true")){
					Intent intent = new Intent(context, CommenDetailActivity.class);
					intent.putExtra("data", orderId);
					startActivity(intent);
					break;
			}
			
			break;
		// A paid order opens chat; in any other state this button shows the refusal reasons
		// fragment.
		case R.id.call_button:
			if(orderBean.order_type.equals("paid")){
				startChartActivity();
			}else{
				showFragment(refuseFragment, R.id.fragment_container);
			}
			
			break;
		// A paid order opens the completion dialog. Otherwise the order is passed, with a
		// confirmation step first when the discount type is "1".
		case R.id.confirm_button:
			if (orderBean.order_type.equals("paid")) {
				showEditDialog(orderBean.order_id);
			} else {
				confirmPassOrCall();
			}
			break;
			
		}
	}

	/**
	 * The dialog's listener is a FinishOrderListener, so completing the order makes this activity
	 * fetch its detail again.
	 */
	public void showEditDialog(String order_id) {
        FragmentManager fm = getFragmentManager();
        CompleteOrderDialog completeDialog = CompleteOrderDialog.newInstance(order_id, fm,"tag");
        completeDialog.completeListener = new FinishOrderListener(this);
        completeDialog.show(fm, "editNameDialog");
    }
	
	/**
	 * Opens a one-to-one chat session with the account named by orderBean.easemob_name.
	 */
	public void startChartActivity() {
		SessionHelper.startP2PSession(context, orderBean.easemob_name);
	}

	@Override
	public void fClick(int id) {
		super.fClick(id);
		switch (id) {
		case 2131558745:
			BaseApplication.ready = false;
			finish();
			break;
		case 2131558749:
			refundDialog.setVisibility(View.VISIBLE);
			break;
		case 2131558782:
		case R.id.tishi_text:
		case R.id.order_detalts_text:
			getSupportFragmentManager().beginTransaction().remove(payFragment)
					.commit();
			break;
		case 2131559214:
			getSupportFragmentManager().beginTransaction()
					.remove(refuseFragment).commit();
			break;
		case R.id.close_image:
			// Closing the reasons list puts an empty Fragment into the container rather than
			// removing refuseFragment.
			showFragment(new Fragment(), R.id.fragment_container);
			break;
		// Each reason click sends a deny with that reason's text and then removes the reasons
		// fragment. The request runs on its own, so the list closes without waiting for the reply.
		case R.id.reason_text1:
			pass_refuse(orderId, "deny", refuseFragment.reasonText1.getText()
					.toString());
			getSupportFragmentManager().beginTransaction()
					.remove(refuseFragment).commit();
			break;
		case R.id.reason_text2:
			pass_refuse(orderId, "deny", refuseFragment.reasonText2.getText()
					.toString());
			getSupportFragmentManager().beginTransaction()
					.remove(refuseFragment).commit();
			break;
		case R.id.reason_text3:
			pass_refuse(orderId, "deny", refuseFragment.reasonText3.getText()
					.toString());
			getSupportFragmentManager().beginTransaction()
					.remove(refuseFragment).commit();
			break;
		case R.id.reason_text4:
			pass_refuse(orderId, "deny", refuseFragment.reasonText4.getText()
					.toString());
			getSupportFragmentManager().beginTransaction()
					.remove(refuseFragment).commit();
			break;
		}

	}

	/**
	 * PUT with result=mark and reason=reason. PassRefuseCallback treats an empty reason as a pass,
	 * so a deny must carry non-empty text.
	 */
	public void pass_refuse(String id, String mark, final String reason) {

		NetRequest request = new NetRequest(
				Request.Method.PUT,
				"http://server.example/transaction_app/bookings/" + id,
				"result", mark, "reason", reason);

		request.finishListener = new PassRefuseCallback(this, reason);
		new ProgressDialog(context).startControl(request);
	}

	/**
	 * A bare GET for the order; the trailing "?" adds no query parameters.
	 */
	public void reuqestOrderDitail(String id) {
		NetRequest request = new NetRequest(Request.Method.GET,
				"http://server.example/transaction_app/bookings/" + id
						+ "?");

		request.finishListener = new OrderDetailCallback(this);
		new ProgressDialog(context).startControl(request);
	}

	/**
	 * Shows the discount block only for discount types "1" and "2". The callback passes
	 * activity.orderBean, so the bean parameter and the orderBean field read here are the same
	 * object.
	 */
	void bindDiscount(OrderBean bean) {
		if(!TextUtils.isEmpty(bean.discount.type)
				&& (bean.discount.type.equals("1") || bean.discount.type.equals("2"))){
			discountLayout.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(orderBean.discount.color)){
				GradientDrawable gradientDrawable = new GradientDrawable();
				gradientDrawable.setCornerRadius(100);
				// The color is stored without a leading "#", which is added here. Color.parseColor
				// throws IllegalArgumentException if the result is not a valid color string.
				gradientDrawable.setColor(Color.parseColor("#"+orderBean.discount.color));
				discountTitleText.setBackgroundDrawable(gradientDrawable);
			}
			discountTitleText.setText(orderBean.discount.title);
			discountPriceText.setText("￥"+orderBean.discount.price+"元");
			originalPriceText.setText("￥"+orderBean.price + "元");
			SpannableString priceSpannable = new SpannableString(originalPriceText.getText().toString());
			// Example: price "80" gives "￥80元", length 4, so the span from 0 to 3 doubles "￥80".
			// Unlike priceText, this enlarges the currency sign too.
			int length = priceSpannable.length();
			priceSpannable.setSpan(new RelativeSizeSpan(2.0f), 0, length-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			originalPriceText.setText(priceSpannable);
			// The discount block replaces the plain price line; any other discount type makes that
			// line visible again.
			priceText.setVisibility(View.GONE);
		}else{
			priceText.setVisibility(View.VISIBLE);
		}
		// scrollToComment is never cleared here, so every detail load, including each resume,
		// posts a ScrollToCommentRunnable 200 ms later.
		if (scrollToComment) {
			new Handler().postDelayed(new ScrollToCommentRunnable(this), 200);
		}
	}

	private void confirmPassOrCall() {
		// Discount type "1" first shows CheckVersionDialog with this activity as listener. fClick1
		// then handles action_sure by sending the same pass request.
		if(orderBean.discount != null && orderBean.discount.type.equals("1")){
			CheckVersionDialog checkVersionDialog = new CheckVersionDialog("本单只有一位用户可以预约免费通话，确认吗？");
			checkVersionDialog.listener = this;
			checkVersionDialog.show(getSupportFragmentManager(), "OrderDitailActivity");
		}else{
			// A pass carries an empty reason, which PassRefuseCallback reads as a pass.
			pass_refuse(orderId, "pass", "");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		BaseApplication.ready = false;
	}

	/**
	 * RefundDialog calls this for every item click; only the refund entry opens RefundActivity,
	 * with this order's id.
	 */
	@Override
	public void shareClick(int id) {
		switch (id) {
		case R.id.refund_text:
			Intent refundIntent = new Intent(this, RefundActivity.class);
			refundIntent.putExtra("id", orderId);
			startActivity(refundIntent);
			break;
		}
	}

	@Override
	public void fClick1(int id) {
		switch (id) {
		case R.id.action_sure:
			pass_refuse(orderId, "pass", "");
			break;
		}
	}
	
	/**
	 * Checks the trimmed text: empty text shows one toast, and under 2 or over 300 characters
	 * shows another, with nothing sent in either case. For example "a" fails the length check,
	 * while any text of 2 to 300 characters is posted.
	 */
	public void replyCommentRequest() {
		String replyContent = replyEditText.getText().toString().trim();
		if(TextUtils.isEmpty(replyContent)){
			new MessageToast().show(R.string.comment_empty);
			return;
		}
		if(replyContent.length() < 2 || replyContent.length() > 300){
			new MessageToast().show(R.string.reply_length);
			return;
		}
		NetRequest request = new NetRequest(Request.Method.POST,
				"http://server.example/transaction_app/comments/reply_comment",
				"comment_id", commentId, "content", replyContent);
		request.finishListener = new ReplyCommentCallback(this, replyContent);
		new ProgressDialog(context).startControl(request);
	}

}
