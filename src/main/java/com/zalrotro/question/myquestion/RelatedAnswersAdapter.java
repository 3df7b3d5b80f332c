/*
 * Binds each related-answer row: title, a circular user icon loaded from the host plus the face
 * path with a default drawable, name, identity, view count, vote counts and status text. Vertical
 * margins for each row come from its position and the firstMarginTop flag, which the detail
 * activity turns on.
 */
package com.zalrotro.question.myquestion;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.zalrotro.R;
import com.zalrotro.common.adapter.BaseListAdapter;
import com.zalrotro.common.adapter.ViewHolder;
import com.zalrotro.question.myquestion.QuestionDetailModel.RelatedAnswers;

import java.util.List;

public class RelatedAnswersAdapter extends BaseListAdapter<RelatedAnswers> {
    private int marginSize;
    private boolean firstMarginTop;

    public RelatedAnswersAdapter(Context context, List<RelatedAnswers> data, int layoutId) {
        super(context, data, layoutId);
        // 10dp converted to pixels for the screen's density, for example 30 px at density 3.0.
        marginSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics());
    }

    @Override
    public void convert(ViewHolder viewHolder, RelatedAnswers item, int position) {
        LinearLayout linearLayout = viewHolder.getView(R.id.item_layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // The last row is checked first. In a one-row list, row 0 takes this branch, and its top
        // margin is 0. Without the flag, every row, including the first, gets a top
        // margin of marginSize.
        if (position == getCount() - 1&&firstMarginTop) {
            // With the flag and three rows: row 0 gets top 0 and bottom 0, row 1 gets top
            // marginSize and bottom 0, and row 2 gets marginSize for both top and bottom.
            layoutParams.topMargin = position == 0 ? 0 : marginSize;
            layoutParams.bottomMargin = marginSize;
        } else if (position == 0&&firstMarginTop) {
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.topMargin = marginSize;
            layoutParams.bottomMargin = 0;
        }
        // Each branch sets both margins, so a row view bound again keeps nothing from its previous
        // position.
        linearLayout.setLayoutParams(layoutParams);
        viewHolder.setText(R.id.item_question_title_tv, item.getTitle());
        viewHolder.setImageBitmapCircle(R.id.item_user_icon,  R.drawable.default_user_icon_big, "https://service.example/" + item.getFace());
        viewHolder.setText(R.id.item_user_name_tv, item.getName());
        viewHolder.setText(R.id.item_user_post_tv, item.getIdentity());
        viewHolder.setText(R.id.look_count_tv, resources.getString(R.string.look_number, item.getSee_count()));
        // An empty or null count shows "0".
        viewHolder.setText(R.id.yes_zan_tv, TextUtils.isEmpty(item.getGood_count()) ? "0" : item.getGood_count());
        viewHolder.setText(R.id.no_zan_tv, TextUtils.isEmpty(item.getBad_count()) ? "0" : item.getBad_count());
        viewHolder.setText(R.id.price_tv, item.getStatus_text());
    }

    public void setFirstMarginTop(boolean firstMarginTop){
        this.firstMarginTop=firstMarginTop;
    }
}
