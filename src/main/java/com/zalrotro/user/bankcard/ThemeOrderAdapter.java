/*
 * Binds one theme order per row: price, order number, title, name, a status label, and an avatar
 * loaded with Glide. Each call first writes defaults for the margin, the type view and the status
 * box, then applies what the order asks for. Because of this, a row's look depends only on the
 * current order. The context must be a BaseActivity, because it is cast to one before loading the
 * image.
 */
package com.zalrotro.user.bankcard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.adapter.BaseListAdapter;
import com.zalrotro.common.adapter.ViewHolder;
import com.zalrotro.common.base.BaseActivity;

import java.util.List;

public class ThemeOrderAdapter extends BaseListAdapter<IncomeModel.OrderModel> {

    private int itemBottomMargin;
    public ThemeOrderAdapter(Context context, List<IncomeModel.OrderModel> orders, int layoutId) {
        super(context, orders, layoutId);
        // The 10dp margin is converted once using the display density. For example, a density of
        // 3.0 gives 30 px.
        itemBottomMargin = (int)(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics()));
    }

    @Override
    public void convert(ViewHolder viewHolder, IncomeModel.OrderModel o, int i) {

        View contentView = viewHolder.getView(R.id.in_cash_item);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentView.getLayoutParams();

        // The bottom margin is written on every call: itemBottomMargin for the last position and 0
        // for all others.
        if (i == getCount() - 1) {
            params.bottomMargin = itemBottomMargin;
        } else {
            params.bottomMargin = 0;
        }

        contentView.setLayoutParams(params);

        // The price and the order id are placed into the get_order_course_default and
        // get_bind_card_num format strings.
        viewHolder.setText(R.id.stardollars, resources.getString(R.string.get_order_course_default, o.getOrder_price()));
        viewHolder.setText(R.id.order_num, resources.getString(R.string.get_bind_card_num, o.getOrder_id()));
        viewHolder.setText(R.id.course_title, o.getTheme_title());
        viewHolder.setText(R.id.teacher, o.getName());

        TextView statusType = (TextView)viewHolder.getView(R.id.type);

        ImageView imageView = (ImageView)viewHolder.getView(R.id.head);

        // The type view always gets the same grey text, the get_cash_unknown label, a white
        // background with no rounding and a 15sp size. No order field changes any of these.
        statusType.setTextColor(Color.parseColor("#999999"));

        statusType.setText(R.string.get_cash_unknown);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(0.0f);
        drawable.setColor(Color.parseColor("#ffffff"));


        statusType.setBackgroundDrawable(drawable);

        statusType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);

        FrameLayout linearLayout = (FrameLayout) viewHolder.getView(R.id.status_linear_layout);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (linearLayout.getLayoutParams());
        // The status starts empty, WRAP_CONTENT and without a background, as an empty or unlisted
        // order type leaves it. Only the closing states below stretch it to MATCH_PARENT.
        viewHolder.setText(R.id.status_view, "");
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundResource(0);
        if (!TextUtils.isEmpty(o.getOrder_type())) {
            viewHolder.setText(R.id.status_view, com.zalrotro.common.status.OrderStatusText.statusText.get(o.getOrder_type()));

            // Background by order_type: new and refunding use one_option; passed and denied use
            // two_options; paid uses three_options; executed uses four_options. The four closing
            // types use five_options. For example, "paid" keeps WRAP_CONTENT and gets
            // three_options.
            if (o.getOrder_type().equals("new") || o.getOrder_type().equals("refunding")) {
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setBackgroundResource(R.drawable.one_option);
            } else if (o.getOrder_type().equals("passed") || o.getOrder_type().equals("denied")) {

                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setBackgroundResource(R.drawable.two_options);
            } else if (o.getOrder_type().equals("paid")) {

                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setBackgroundResource(R.drawable.three_options);
            } else if (o.getOrder_type().equals("executed")) {

                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setBackgroundResource(R.drawable.four_options);
            } else if (o.getOrder_type().equals("refunded") || o.getOrder_type().equals("user_unpaid_cancelled") || o.getOrder_type().equals("finished") || o.getOrder_type().equals("seniority_untreated_cancelled")) {
                // Only these four types widen the status box. For example, "finished" becomes
                // MATCH_PARENT with five_options.
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setBackgroundResource(R.drawable.five_options);
            }
        }
        // When the activity is finishing, no image load is started and the ImageView keeps
        // whatever it showed before.
        if (!((BaseActivity) context).isFinishing()) {
            Glide.with(context).load("http://app.example/" + o.getFace()).placeholder(R.drawable.default_head).into(imageView);
        }
    }
}
