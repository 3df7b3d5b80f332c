/*
 * Binds question models into list rows: title, content, good and bad counts, circular avatar and a
 * status label. Only "finished" rows show the view-count line. The status label is red for
 * "finished" and "paid" and light gray for every other status.
 */
package com.zalrotro.question.olderquestion;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.adapter.BaseListAdapter;
import com.zalrotro.common.adapter.ViewHolder;
import com.zalrotro.question.myquestion.MyQuestionModel;

import java.util.List;

public class MyQuestionAdapter extends BaseListAdapter<MyQuestionModel> {

    private int paddingPx;

    public MyQuestionAdapter(Context context, List<MyQuestionModel> datas, int layoutId) {
        super(context, datas, layoutId);
        // Converts 10 dp to whole pixels with the current display density; for example, density
        // 2.0 gives 20.
        paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics());
    }

    @Override
    public void convert(ViewHolder holder, MyQuestionModel item, int position) {
        holder.setText(R.id.item_myquestion_title, item.getTitle());
        holder.setText(R.id.item_showmoney_moneynumber, item.getContent());
        // Missing or empty counts display as "0" instead of an empty field.
        holder.setText(R.id.right_number_tv, TextUtils.isEmpty(item.getGood_count())?"0":item.getGood_count());
        holder.setText(R.id.error_number_tv, TextUtils.isEmpty(item.getBad_count())?"0":item.getBad_count());
        holder.setImageBitmapCircle(R.id.iv_qianbeiuser, R.drawable.default_userface, "http://media.example/" + item.getFace());
        TextView tvSeeNum = (TextView) holder.getView(R.id.order_see_number_tv);
        TextView tvStatus = (TextView) holder.getView(2131558872);
        tvStatus.setText(item.getStatus_text());
        if ("finished" .equals(item.getStatus())) {
            tvSeeNum.setVisibility(View.VISIBLE);
            // The view count is filled into the qb_myquestion_orderseenumbertip string resource.
            tvSeeNum.setText(context.getString(
                    R.string.qb_myquestion_orderseenumbertip, item.getSee_count()));
            tvStatus.setTextColor(resources.getColor(R.color.red));
        } else {
            if("paid" .equals(item.getStatus())){
                tvStatus.setTextColor(resources.getColor(R.color.red));
            }else{
                tvStatus.setTextColor(resources.getColor(R.color.light_gray));
            }
            // Hidden explicitly because a recycled row view may still show the count from an
            // earlier finished item.
            tvSeeNum.setVisibility(View.GONE);
        }

    }
}
