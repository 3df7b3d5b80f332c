/*
 * Binds each answer viewer to a cell of the viewers grid by loading the viewer's face image
 * through the holder's circular image setter, with match_user_icon passed as the drawable
 * argument.
 */
package com.zalrotro.question.myquestion;

import android.content.Context;

import com.zalrotro.R;
import com.zalrotro.common.adapter.BaseListAdapter;
import com.zalrotro.common.adapter.ViewHolder;

import java.util.List;

public class AnswerViewersAdapter extends BaseListAdapter<QuestionDetailModel.AnswerViewers>{

    public AnswerViewersAdapter(Context context, List<QuestionDetailModel.AnswerViewers> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, QuestionDetailModel.AnswerViewers item, int position) {
        // The face value is only a path, so it is appended to the service host before loading.
        holder.setImageBitmapCircle(R.id.watch_user_icon,
                R.drawable.match_user_icon, "http://qa-service.example/" + item.getFace());
    }

}
