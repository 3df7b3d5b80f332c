/*
 * Renders notification rows in three layouts chosen from each item's type: order cards, text
 * notices (plain or with linked segments) and income notices. getView inflates a layout only when
 * no recycled view is given and keeps a holder in the view's tag. It then rebinds the row from the
 * item on every call, so a property set in one branch must be reset in the other for recycled
 * rows. Clicks on order cards, the income link and linked text segments go to separate listener
 * and span classes, which use the adapter's context to start activities.
 */
package com.zalrotro.yunxin.system.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.order.OrderBean;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.json.JSONObject;

/**
 * 
 * @Description 重要通知
 *
 */
public class OrderAdapter extends ArrayAdapter<OrderBean> {
	/**
	 * This is the same list object the superclass holds, so rows added or cleared through the
	 * adapter are seen by the position lookups here.
	 */
	private ArrayList<OrderBean> items;
	/**
	 * The listener and span classes start activities from this context, and it is cast to
	 * BaseActivity before images load, so it must be a BaseActivity.
	 */
	Context context;
	 /**
	  * The list recycles views by type, so these values must stay within 0 to getViewTypeCount() -
	  * 1.
	  */
	 static final int TEXT_TYPE_MS = 1;
	 static final int TEXT_TYPE_CZ = 0;
	 static final int TEXT_TYPE_YYZT = 2;
	/**
	 * The layout resource is 0 because getView inflates its own layouts for every type.
	 */
	public OrderAdapter(Context context,ArrayList<OrderBean> items) {
		super(context, 0,items);
		this.items=items;
		this.context=context;
	}

	/**
	 * Four booking-related types get the order card and order_income gets the income row. Every
	 * other type, including the default system message type, gets the text row. For example,
	 * "new_booking" gives 0 and "theme_pass" gives 1.
	 */
	@Override
	public int getItemViewType(int position) {
		OrderBean item = items.get(position);
        String status = item.type;
        if(status.equals("booking_success")||status.equals("booking_fail")||status.equals("overdue_order")||status.equals("new_booking")){
        	 return TEXT_TYPE_CZ;
        }else if(status.equals("order_income")){
        	return TEXT_TYPE_YYZT;
        }else{
        	return TEXT_TYPE_MS;
        }   
	}

	/**
	 * Must equal the number of distinct values getItemViewType returns: 0, 1 and 2.
	 */
	@Override
	public int getViewTypeCount() {
		return 3;

	}
	
	/**
	 * The list only passes back a recycled view of the same type, so casting its tag to that
	 * branch's holder is valid.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final OrderBean item = items.get(position);
		int type = getItemViewType(position);
        switch (type) {
        case TEXT_TYPE_CZ:
            final OrderViewHolder holder;
            if (convertView == null) {
                 convertView = LayoutInflater.from(
                		 getContext()).inflate(R.layout.order_list_item, null);
                holder = new OrderViewHolder();
                holder.tvTime=(TextView) convertView.findViewById(R.id.tv_time);
                holder. ivLogo=(ImageView) convertView.findViewById(R.id.iv_order_logo);
                holder.tvName=(TextView) convertView.findViewById(R.id.tv_order_name);
                holder.tvOrderId=(TextView) convertView.findViewById(R.id.tv_order_id);
                holder.tvTheme=(TextView) convertView.findViewById(R.id.tv_order_play);
                holder. tvPrice=(TextView) convertView.findViewById(R.id.tv_order_price);
                holder. tvOrderTime=(TextView) convertView.findViewById(R.id.tv_order_time);
                holder. tvStatus=(TextView) convertView.findViewById(R.id.tv_order_status);
                holder.ivStatus=(ImageView) convertView.findViewById(R.id.iv_order_status);
                holder.discountView=convertView.findViewById(R.id.chukuang);
                holder. tvDiscount=(TextView) convertView.findViewById(R.id.tv_discounts);
                holder. tvDiscountPrice=(TextView) convertView.findViewById(R.id.tv_original_price);
                convertView.setTag(holder);
            } else {
                holder = (OrderViewHolder) convertView.getTag();
            }
			  // With a discount, the secondary price view shows order_price and the main price
			  // shows discount.price, which the fragment fills from original_price. Without a
			  // discount, both extra views are hidden and the main price shows order_price.
			  if(item.disCountHave){
					   // The color is stored without the leading hash, so "FF6600" becomes
					   // "#FF6600".
					   if(!TextUtils.isEmpty(item.discount.color)){
						   GradientDrawable drawable=new GradientDrawable();
						   drawable.setCornerRadius(100);
						   drawable.setColor(Color.parseColor("#"+item.discount.color));
						  
						   holder.tvDiscount.setBackgroundDrawable(drawable);
					   }
					  
					   holder. tvDiscount.setText(item.discount.title);
					   holder.tvDiscount.setTextColor(Color.parseColor("#ffffff"));
					   holder. tvDiscount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
					   holder. discountView.setVisibility(View.VISIBLE);
					   holder. tvDiscountPrice.setVisibility(View.VISIBLE);
					   holder. tvDiscountPrice.setText("￥"+item.order_price+"元");
					   holder.tvPrice.setText("￥"+item.discount.price+"元");
				   }else{
					   GradientDrawable drawable=new GradientDrawable();
					   drawable.setCornerRadius(100);
					   drawable.setColor(Color.parseColor("#ffffff"));
					  
					   holder. tvDiscount.setBackgroundDrawable(drawable);
					   holder.tvDiscount.setTextColor(Color.parseColor("#999999"));
					   holder. tvDiscount.setText("订单价格");
					   holder. tvDiscount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
					   holder. discountView.setVisibility(View.GONE);
					   holder. tvDiscountPrice.setVisibility(View.GONE);
					   holder.tvPrice.setText("￥"+item.order_price+"元");
				   }
				
				// order_type sets the status label from OrderBean's map and picks the status
				// image. The first six values keep the image at wrap-content width and the last
				// four stretch it to the parent width. Any other value leaves the image and its
				// width unchanged.
				if(!TextUtils.isEmpty(item.order_type)){
				   holder. tvStatus.setText(OrderBean.stautsMap.get(item.order_type));
				   if(item.order_type.equals("new")){
					      // The image's parent must be a FrameLayout, or this cast throws.
					      FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) holder.ivStatus.getLayoutParams();
						   layoutParams.width=FrameLayout.LayoutParams.WRAP_CONTENT;
						   holder.ivStatus.setLayoutParams(layoutParams);
						   holder.ivStatus.setBackgroundResource(R.drawable.daichuli);
					   }else if(item.order_type.equals("refunding")){
						   FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) holder.ivStatus.getLayoutParams();
						   layoutParams.width=FrameLayout.LayoutParams.WRAP_CONTENT;
						   holder.ivStatus.setLayoutParams(layoutParams);
						   holder.ivStatus.setBackgroundResource(R.drawable.daichuli);
					   }else if(item.order_type.equals("passed")){
						   FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) holder.ivStatus.getLayoutParams();
						   layoutParams.width=FrameLayout.LayoutParams.WRAP_CONTENT;
						   holder.ivStatus.setLayoutParams(layoutParams);
						   holder.ivStatus.setBackgroundResource(R.drawable.yi_que_ren);
					   }else if(item.order_type.equals("denied")){
						   FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) holder.ivStatus.getLayoutParams();
						   layoutParams.width=FrameLayout.LayoutParams.WRAP_CONTENT;
						   holder.ivStatus.setLayoutParams(layoutParams);
						   holder.ivStatus.setBackgroundResource(R.drawable.yi_que_ren);
					   }else if(item.order_type.equals("paid")){
						   FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) holder.ivStatus.getLayoutParams();
						   layoutParams.width=FrameLayout.LayoutParams.WRAP_CONTENT;
						   holder.ivStatus.setLayoutParams(layoutParams);
						   holder.ivStatus.setBackgroundResource(R.drawable.yi_zhi_fu);
					   }else if(item.order_type.equals("executed")){
						   FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) holder.ivStatus.getLayoutParams();
						   layoutParams.width=FrameLayout.LayoutParams.WRAP_CONTENT;
						   holder.ivStatus.setLayoutParams(layoutParams);
						   holder.ivStatus.setBackgroundResource(2130837910);
					   }else if(item.order_type.equals("refunded")){
						   FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) holder.ivStatus.getLayoutParams();
						   layoutParams.width=FrameLayout.LayoutParams.MATCH_PARENT;
						   holder.ivStatus.setLayoutParams(layoutParams);
						   holder.ivStatus.setBackgroundResource(R.drawable.red_back);
					   }else if(item.order_type.equals("user_unpaid_cancelled")){
						   FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) holder.ivStatus.getLayoutParams();
						   layoutParams.width=FrameLayout.LayoutParams.MATCH_PARENT;
						   holder.ivStatus.setLayoutParams(layoutParams);
						   holder.ivStatus.setBackgroundResource(R.drawable.red_back);
					   }else if(item.order_type.equals("finished")){
						   FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) holder.ivStatus.getLayoutParams();
						   layoutParams.width=FrameLayout.LayoutParams.MATCH_PARENT;
						   holder.ivStatus.setLayoutParams(layoutParams);
						   holder.ivStatus.setBackgroundResource(R.drawable.red_back);
					   }else if(item.order_type.equals("seniority_untreated_cancelled")){
						   FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) holder.ivStatus.getLayoutParams();
						   layoutParams.width=FrameLayout.LayoutParams.MATCH_PARENT;
						   holder.ivStatus.setLayoutParams(layoutParams);
						   holder.ivStatus.setBackgroundResource(R.drawable.red_back);
					   }
				   
				}
				String timeShow=TimeUtil.getTimeShowString(item.timeShow, false);
				 holder.tvTime.setText(timeShow);
                holder.tvOrderId.setText("订单编号："+item.order_id);
                holder.tvName.setText(item.name);
                if(!TextUtils.isEmpty(item.order_type)&&!TextUtils.isEmpty(item.order_id)){
                	holder.setStatus(item.order_type,item.order_id);
                }
                holder.tvTheme.setText(item.theme_title);
                
                // The avatar address is a fixed prefix followed by the item's face path; a null
                // face gives the text "null" at the end.
                String urlAvatar="http://media.example/" + item.face;
                
                // No image request starts while the hosting activity is finishing.
                if (!((BaseActivity)context).isFinishing()) {
                	Glide.with(context).load(urlAvatar).placeholder(R.drawable.avatar_def)
                	.into(holder.ivLogo);
                }
                // A new listener is set on each bind so the click opens the current item, not the
                // order this recycled view showed before.
                convertView.setOnClickListener(new OrderDetailClickListener(this, item));
            break;
        case TEXT_TYPE_MS:
            final TextViewHolder textHolder;
            if (convertView == null) {
                 convertView = LayoutInflater.from(
                		 getContext()).inflate(R.layout.tz_list_item, null);
                 textHolder = new TextViewHolder();
                 textHolder.tvTime=(TextView) convertView.findViewById(R.id.tv_time);
                 textHolder.tvMessage=(TextView) convertView.findViewById(R.id.tv_message);
                 textHolder.avatar=(HeadImageView) convertView.findViewById(R.id.profileImg);
                convertView.setTag(textHolder);
            } else {
                textHolder = (TextViewHolder) convertView.getTag();
            }
            
            // The spannable is built from the text just set, so the segment offsets computed below
            // line up with it.
            textHolder.tvMessage.setText(item.text);
            final SpannableString spanableInfo = new SpannableString(textHolder.tvMessage.getText().toString());
            // Only guide messages carry a segment array; other text rows keep their plain text.
            if(item.jsonArray!=null){
            	
            	// Each segment starts at the summed length of all earlier segment contents,
            	// matching how the fragment joined them into the text. For example, contents "Hi
            	// ", "click here" and "." give the second segment the range 3 to 13.
            	for(int i=0;i<item.jsonArray.size();i++){
        			int startString=0;
        			for(int j=0;j<i;j++){
        				startString+=item.jsonArray.optJSONObject(j).optString("content").length();
        			}
        			
        			int endString=startString+item.jsonArray.optJSONObject(i).optString("content").length();
        			boolean underline=item.jsonArray.optJSONObject(i).optBoolean("underline");
        			// Every underlined segment is colored, but only one with a non-empty url also
        			// becomes clickable.
        			if(underline){
        				String uri=item.jsonArray.optJSONObject(i).optString("url");
        				if(!TextUtils.isEmpty(uri)){
        					setLinkSpan(spanableInfo, startString, endString, uri, item.jsonArray.optJSONObject(i));
        				}
        				applyLinkColor(spanableInfo, startString, endString);
        			}
        		}
            	
                textHolder.tvMessage.setText(spanableInfo);
                // Clickable spans in a TextView receive taps only with a link movement method.
                textHolder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            }
            
            
            // Text rows load the sender's avatar by account instead of using a face path.
            textHolder.avatar.loadBuddyAvatar(item.yunxinID);
            String timeShowYY=TimeUtil.getTimeShowString(item.timeShow, false);
            textHolder.tvTime.setText(timeShowYY);
            
            
            break;
        case TEXT_TYPE_YYZT:
            final IncomeViewHolder timeHolder;
            if (convertView == null) {
            	convertView = LayoutInflater.from(
                		 getContext()).inflate(R.layout.time_item, null);
            	timeHolder = new IncomeViewHolder(this);
            	timeHolder.tvTime=(TextView) convertView.findViewById(R.id.tv_time);
            	timeHolder.tvMessage=(TextView) convertView.findViewById(R.id.tv_detail);
                convertView.setTag(timeHolder);
            } else {
                timeHolder = (IncomeViewHolder) convertView.getTag();
            }
            String timeShowIncome=TimeUtil.getTimeShowString(item.timeShow, false);
            timeHolder.tvTime.setText(timeShowIncome);
            timeHolder.tvMessage.setText(item.text);
            SpannableString spanableInfoerder = new SpannableString(timeHolder.tvMessage.getText().toString());
            // With a 20-character text, both spans below cover offsets 16 to 20. A text shorter
            // than four characters makes the start negative, and setSpan throws.
            int length=spanableInfoerder.length();
            // the last four characters link to the order detail
            spanableInfoerder.setSpan(new OrderLinkSpan(this, item),length-4,length , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfoerder.setSpan(new ForegroundColorSpan(Color.parseColor("#2896CC") ), length-4, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            timeHolder.tvMessage.setText(spanableInfoerder);
            timeHolder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            break;
        default:
            break;
        }
        return convertView;
	}
	
	/**
	 * Uses the same blue as the income link. Exclusive-exclusive spans do not grow when text is
	 * inserted at either edge.
	 */
	private void applyLinkColor(Spannable spanableInfo, int start, int end) {
	    spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#2896CC") ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
	
	private void setLinkSpan(final Spannable span, final int start, final int end, final String url, final JSONObject jsonObject) {
		span.setSpan(new UrlLinkSpan(this, url, jsonObject), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
	
	/**
	 * The pattern must match the whole string: http, https, ftp or file, then "://", then allowed
	 * characters. The last character cannot be common punctuation, so a string ending in a period
	 * fails. The pattern is compiled again on every call.
	 */
	final boolean isUrl(String uri) {
		Pattern p = Pattern.compile("^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");
		Matcher matcher = p.matcher(uri);
		return matcher.matches();
	}
}
