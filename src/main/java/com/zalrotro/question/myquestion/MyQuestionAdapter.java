/*
 * Fills each row of the asked-questions list from a MyQuestionModel with its title, content, asker
 * face image and a status label. The label's colour, and whether a watch count is shown beside it,
 * depend on whether the status is "finished". The base class supplies context, resources and the
 * item list.
 */
package com.zalrotro.question.myquestion;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.adapter.BaseListAdapter;
import com.zalrotro.common.adapter.ViewHolder;

import java.util.List;

public class MyQuestionAdapter extends BaseListAdapter<MyQuestionModel> {
    /**
     * 10dp converted to pixels once for the screen density, e.g. 30 px on a 3.0-density display.
     */
    private int paddingPx;

    public MyQuestionAdapter(Context context, List<MyQuestionModel> list, int layoutId) {
        super(context, list, layoutId);
        paddingPx = (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics());
    }

    @Override
    public void convert(ViewHolder holder, MyQuestionModel item, int position) {
        holder.setText(R.id.tv_question_title, item.getTitle());
        holder.setText(R.id.tv_my_question_content, item.getContent());
        holder.setImageBitmapCircle(R.id.iv_my_question_user_icon,
                R.drawable.match_user_icon, "http://qa-service.example/" + item.getFace());
        TextView tvWatchNum = (TextView) holder.getView(R.id.tv_watch_number);
        TextView tvStatus = (TextView) holder.getView(R.id.my_question_status);
        tvStatus.setText(item.getStatus_text());
        // Only the exact string "finished" shows the view count and the finished colour; any other
        // status, null included, hides the count, and the constant on the left keeps a null status
        // from throwing.
        if ("finished".equals(item.getStatus())) {
            tvWatchNum.setVisibility(View.VISIBLE);
            tvWatchNum.setText(context.getString(R.string.watch_number, item.getSee_count()));
            tvStatus.setTextColor(resources.getColor(R.color.color_status_finished));
        } else {
            // Rows are recycled, so the count is hidden explicitly or a previous finished row's
            // count would remain.
            tvWatchNum.setVisibility(View.GONE);
            tvStatus.setTextColor(resources.getColor(R.color.qb_font_gray));
        }
    }
}
