/*
 * Binds one income order per list row in one of two layouts. Which views show depends on the
 * adapter's balanceType and the order's style type. Each call first sets the row's bottom margin
 * and then fills the row. Only the branch picked for the row writes visibility and text. For a
 * balanceType other than "1", "2" or "3", including null, only the margin is set. balanceType is
 * read on every bind, so calling setBalanceType does not redraw rows that are already bound.
 */
package com.zalrotro.user.bankcard;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrotro.R;
import com.zalrotro.common.adapter.BaseListAdapter;
import com.zalrotro.common.adapter.ViewHolder;

import java.util.List;

public class BalanceOrderAdapter extends BaseListAdapter<IncomeModel.OrderModel>{
    private int itemBottomMargin;
    private String balanceType; // 决定条目显示方式的列表类型："1"、"2"、"3"

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    /**
     * The margin is worked out once from 10dp using the display density, and the cast truncates
     * it. For example, a density of 2.0 gives 20 px and a density of 1.5 gives 15 px.
     */
    public BalanceOrderAdapter(Context context, List<IncomeModel.OrderModel> orders, int layoutId) {
        super(context, orders, layoutId);
        itemBottomMargin = (int)(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics()));
    }

    /**
     * Only the last position gets the extra bottom margin. The value is written on every call, 0
     * for every other row, so a view that once held the last row does not keep its margin. For
     * example, with getCount() of 5, row 4 gets itemBottomMargin and rows 0 to 3 get 0.
     */
    @Override
    public void convert(ViewHolder viewHolder, IncomeModel.OrderModel o, int i) {

        View contentView = viewHolder.getView(R.id.in_cash_item);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();

        if (i == getCount() - 1) {
            params.bottomMargin = itemBottomMargin;
        } else {
            params.bottomMargin = 0;
        }

        contentView.setLayoutParams(params);

        // In type "1", an order whose style type is not 1 hides solution_layout completely. So the
        // answer-time and money lines set up in the "2"/"3" branch never appear here.
        if ("1".equals(balanceType)) {
            // A style type of 1 shows the round avatar in room_head and the see count in date.
            // This branch is the same for all three list types.
            if (o.getStyle_type() == 1) {
                viewHolder.setVisibility(R.id.question_icon, View.GONE);
                viewHolder.setVisibility(R.id.solution_layout, View.GONE);
                viewHolder.setVisibility(R.id.room_head, View.VISIBLE);
                viewHolder.setVisibility(R.id.date, View.VISIBLE);
                viewHolder.setImageBitmapCircle(R.id.room_head, R.drawable.default_head, "http://app.example/" + o.getFace());

                viewHolder.setText(R.id.nick_name, o.getTitle());

                viewHolder.setText(R.id.content, o.getContent());

                viewHolder.setText(R.id.date, resources.getString(R.string.list_balance_solution_time, o.getSee_count()));
                viewHolder.setText(R.id.total_money, o.getTotal_money());

            } else {
                // The avatar goes into question_icon here, while room_head and date are hidden.
                viewHolder.setVisibility(R.id.question_icon, View.VISIBLE);
                viewHolder.setVisibility(R.id.room_head, View.GONE);
                viewHolder.setVisibility(R.id.solution_layout, View.GONE);
                viewHolder.setVisibility(R.id.date, View.GONE);
                viewHolder.setImageBitmapCircle(R.id.question_icon, R.drawable.default_head, "http://app.example/" + o.getFace());
                viewHolder.setText(R.id.nick_name, o.getTitle());
                viewHolder.setText(R.id.content, o.getContent());
                viewHolder.setText(R.id.total_money, o.getTotal_money());
            }
        } else if ("2".equals(balanceType) || "3".equals(balanceType)) {
            if (o.getStyle_type() == 1) {
                viewHolder.setVisibility(R.id.question_icon, View.GONE);
                viewHolder.setVisibility(R.id.solution_layout, View.GONE);
                viewHolder.setVisibility(R.id.room_head, View.VISIBLE);
                viewHolder.setVisibility(R.id.date, View.VISIBLE);
                viewHolder.setImageBitmapCircle(R.id.room_head, R.drawable.default_head, "http://app.example/" + o.getFace());

                viewHolder.setText(R.id.nick_name, o.getTitle());

                viewHolder.setText(R.id.content, o.getContent());

                viewHolder.setText(R.id.date, resources.getString(R.string.list_balance_solution_time, o.getSee_count()));
                viewHolder.setText(R.id.total_money, o.getTotal_money());

            } else {
                // Here solution_layout is shown, but each of its three lines is shown only when
                // its own string is non-empty. For example, an empty answer money with a non-empty
                // view money hides solution_money and still shows money_count.
                viewHolder.setVisibility(R.id.question_icon, View.VISIBLE);
                viewHolder.setVisibility(R.id.room_head, View.GONE);
                viewHolder.setVisibility(R.id.date, View.GONE);
                viewHolder.setVisibility(R.id.solution_layout, View.VISIBLE);

                if (!TextUtils.isEmpty(o.getSee_count())) {
                    viewHolder.setVisibility(R.id.solution_time, View.VISIBLE);
                    viewHolder.setText(R.id.solution_time, resources.getString(R.string.list_balance_solution_time, o.getSee_count()));
                } else {
                    viewHolder.setVisibility(R.id.solution_time, View.GONE);
                }
                if (!TextUtils.isEmpty(o.getAnswer_money())) {
                    viewHolder.setVisibility(R.id.solution_money, View.VISIBLE);
                    viewHolder.setText(R.id.solution_money, resources.getString(R.string.solution_money, o.getAnswer_money()));
                } else {
                    viewHolder.setVisibility(R.id.solution_money, View.GONE);
                }
                if (!TextUtils.isEmpty(o.getView_money())) {
                    viewHolder.setVisibility(R.id.money_count, View.VISIBLE);
                    viewHolder.setText(R.id.money_count, resources.getString(R.string.money_count, o.getView_money()));
                } else {
                    viewHolder.setVisibility(R.id.money_count, View.GONE);
                }
                viewHolder.setImageBitmapCircle(R.id.question_icon, R.drawable.default_head, "http://app.example/" + o.getFace());
                viewHolder.setText(R.id.nick_name, o.getTitle());
                viewHolder.setText(R.id.content, o.getContent());
                viewHolder.setText(R.id.total_money, o.getTotal_money());
            }
        }

    }
}
