/*
 * Takes the response of the order detail GET request and writes the returned order into the views
 * the activity looked up in initView. It parses the "order" object into an OrderBean stored on the
 * activity and fills the header, price and time fields. From order_type and is_booking_master it
 * then picks the status text and decides whether the action, commission and comment sections show.
 * For finished orders it also records commentId for the reply request, and it ends with
 * bindDiscount.
 */
package com.zalrotro.order.detail;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.order.OrderBean;

class OrderDetailCallback implements ServerFinishListener {
	final OrderDitailActivity activity;

	OrderDetailCallback(OrderDitailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void serverFinish(ServerResult result) {
		// When the request fails nothing is touched, so the views keep what the last successful
		// load put there.
		if (result.isContinue) {
			activity.orderBean = JSON.parseObject(result.bodyData.optJSONObject(
					"order").toString(), OrderBean.class);
			if(activity.orderBean == null){
				return;
			}

			if (!((BaseActivity) activity.context).isFinishing()){
				Glide.with(activity)
						.load("http://server.example/"+ activity.orderBean.face)
						.placeholder(R.drawable.default_avatar).into(activity.avatarImage);
			}

			activity.themeTitleText.setText(activity.orderBean.theme_title);
			// An empty name, creation time or income leaves the earlier text in place instead of
			// clearing it.
			if(!TextUtils.isEmpty(activity.orderBean.name)){
				activity.userNameText.setText(activity.orderBean.name);
			}

            if(!TextUtils.isEmpty(activity.orderBean.order_create_time)){
            	activity.createTimeText.setText(activity.orderBean.order_create_time);
            }

			if(!TextUtils.isEmpty(activity.orderBean.income)){
				activity.incomeText.setText(activity.orderBean.income+"元");
				SpannableString incomeSpannable = new SpannableString(activity.incomeText.getText().toString());
				// Example: income "50" gives "50元", length 3, so the span covers indexes 0 to 2
				// and doubles "50" while the trailing unit character keeps its normal size.
				int length = incomeSpannable.length();
				incomeSpannable.setSpan(new RelativeSizeSpan(2.0f), 0, length-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				activity.incomeText.setText(incomeSpannable);
			}
			if(!TextUtils.isEmpty(activity.orderBean.price)){
				activity.priceLabelText.setText("￥"+activity.orderBean.price+"元");
				activity.priceText.setText("￥"+activity.orderBean.price+"元");
				SpannableString priceSpannable = new SpannableString(activity.priceText.getText().toString());
				// Example: price "50" gives "￥50元", length 4, and the span from 1 to 3 doubles
				// only "50". The currency sign and the unit stay normal, and priceLabelText keeps
				// the plain string.
				int length = priceSpannable.length();
				priceSpannable.setSpan(new RelativeSizeSpan(2.0f), 1, length-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				activity.priceText.setText(priceSpannable);
			}else{
				activity.priceText.setText("");
			}

			activity.timeText.setText(activity.orderBean.time);
			activity.orderIdText.setText(activity.orderBean.order_id);
			activity.orderTimeText.setText(activity.orderBean.order_time);
			activity.tipText.setText(activity.orderBean.tip);

			if(TextUtils.isEmpty(activity.orderBean.order_other)){
				activity.avatarContainer.setVisibility(View.GONE);
			}else{
				activity.avatarContainer.setVisibility(View.VISIBLE);
				activity.otherInfoText.setText(activity.orderBean.order_other);
			}
			System.out.println("--------onResume--------------" + activity.orderBean.order_type);
			// Each order_type sets only the views it names. Views a branch leaves alone keep their
			// layout default or the value from an earlier load, and an unknown type leaves the
			// status text unchanged.
			if (activity.orderBean.order_type.equals("new")) {
				activity.statusText.setText("订单状态：待答复");
				// is_booking_master is compared as the string "true", so any other value, "True"
				// included, takes the else side.
				if (activity.orderBean.is_booking_master.equals("true")) {
					activity.actionLayout.setVisibility(View.VISIBLE);
				} else {
					activity.actionLayout.setVisibility(View.GONE);
				}
			} else if (activity.orderBean.order_type.equals("passed")) {

				if (activity.orderBean.is_booking_master.equals("true")) {
					activity.statusText.setText("订单状态：待支付");
				} else {
					activity.statusText.setText("支付");
				}

			} else if (activity.orderBean.order_type.equals("denied")) {
				activity.statusText.setText("订单状态：已拒绝");
			} else if (activity.orderBean.order_type.equals("paid")) {
				// For the booking master a paid order hides the action row. For the other side the
				// row is shown with both buttons relabelled, and the activity's click handler
				// sends them to the completion dialog and to chat.
				if (activity.orderBean.is_booking_master
						.equals("true")) {
					activity.actionLayout.setVisibility(View.GONE);
					activity.statusText.setText("消息");
				} else {
					activity.actionLayout.setVisibility(View.VISIBLE);
					activity.confirmButton.setText("确认完成");
					activity.callButton.setText("通话");
				}
			} else if (activity.orderBean.order_type.equals("executed")) {
				activity.actionLayout.setVisibility(View.GONE);
				if (activity.orderBean.is_booking_master
						.equals("true")) {
					activity.statusText.setText("待评价");
					// The RefundDialog's refund entry starts hidden and is shown only here, for an
					// executed order whose is_booking_master is not "true".
					activity.refundDialog.refundText.setVisibility(View.GONE);
				} else {
					activity.refundDialog.refundText.setVisibility(View.VISIBLE);
					activity.statusText.setText("去评价");
				}
			} else if (activity.orderBean.order_type.equals("finished")) {
				activity.statusText.setText("订单状态：已完成");
				if (activity.orderBean.is_booking_master
						.equals("true")) {
					// The booking master gets the commission block instead of the customer block,
					// with the price line hidden. Commission values replace the text only when
					// they are non-empty.
					activity.commissionLayout.setVisibility(View.VISIBLE);
					activity.customerLayout.setVisibility(View.GONE);
					if(!TextUtils.isEmpty(activity.orderBean.commission)){
						activity.commissionText.setText("￥"+activity.orderBean.commission);
					}
					if(!TextUtils.isEmpty(activity.orderBean.commission_text)){
						activity.commissionLabelText.setText(activity.orderBean.commission_text);
					}
					activity.priceText.setVisibility(View.GONE);
				} else {
					activity.commissionLayout.setVisibility(View.GONE);
					activity.customerLayout.setVisibility(View.VISIBLE);
				}

				// The comment block is filled only when comment_content is non-empty; otherwise
				// its visibility stays as the layout sets it.
				if(!TextUtils.isEmpty(activity.orderBean.comment_content)){
					activity.commentLayout.setVisibility(View.VISIBLE);
					if (!((BaseActivity) activity.context).isFinishing()){
						Glide.with(activity)
								.load("http://server.example/"+ activity.orderBean.comment_face)
								.placeholder(R.drawable.default_avatar).into(activity.commentAvatarImage);
					}
					UserSession userSession = UserSession.getInstance();
					// When userType is not "1", the commenter name shown is the locally stored
					// user name, not comment_name.
					if(!"1".equals(userSession.userType)){
						String userName = UserPrefs.getUserName();
						activity.commentNameText.setText(userName);
					}else{
						activity.commentNameText.setText(activity.orderBean.comment_name);
					}
					activity.commentContentText.setText(activity.orderBean.comment_content);
					activity.commentTimeText.setText(activity.orderBean.comment_time);

					// can_reply_comment swaps the read-only reply text for the reply input and
					// button. Otherwise the reply text shows only if comment_reply is non-empty.
					if(activity.orderBean.can_reply_comment){
						activity.commentReplyText.setVisibility(View.GONE);
						activity.replyEditText.setVisibility(View.VISIBLE);
						activity.replyButton.setVisibility(View.VISIBLE);
					}else{
						activity.commentReplyText.setText(activity.orderBean.comment_reply);
						if(TextUtils.isEmpty(activity.orderBean.comment_reply)){
							activity.commentReplyText.setVisibility(View.GONE);
						}else{
							activity.commentReplyText.setVisibility(View.VISIBLE);
						}
						activity.replyEditText.setVisibility(View.GONE);
						activity.replyButton.setVisibility(View.GONE);
					}

					// replyCommentRequest posts this id, so a reply can only target a comment that
					// a finished order loaded.
					activity.commentId = activity.orderBean.comment_id;
				}
			}else if(activity.orderBean.order_type.equals("seniority_untreated_cancelled")){
				activity.statusText.setText("订单状态：前辈逾期未处理");
			}else if(activity.orderBean.order_type.equals("refunding")){
				activity.statusText.setText("订单状态：退款审核中");
			}else if(activity.orderBean.order_type.equals("refunded")){
				activity.statusText.setText("订单状态：退款完成");
			}else if(activity.orderBean.order_type.equals("user_unpaid_cancelled")){
				activity.statusText.setText("订单状态：晚辈逾期未支付");
			}
			// This runs last, so its priceText visibility is the one that stays. It hides
			// priceText for discount type "1" or "2" and shows it otherwise, whatever the finished
			// branch set.
			activity.bindDiscount(activity.orderBean);
		}
	}
}
