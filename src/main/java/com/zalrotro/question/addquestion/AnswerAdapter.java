/*
 * Binds a master's earlier answers into answer_item rows for the list in AddQuestionActivity.
 * BaseListAdapter calls convert once for each row it draws, passing that row's bean.
 */
package com.zalrotro.question.addquestion;

import android.content.Context;
import android.text.TextUtils;

import com.zalrotro.R;
import com.zalrotro.common.adapter.BaseListAdapter;
import com.zalrotro.common.adapter.ViewHolder;

import java.util.List;

public class AnswerAdapter extends BaseListAdapter<AddQuestionBean.AnswersBean> {


    public AnswerAdapter(Context context, List<AddQuestionBean.AnswersBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, AddQuestionBean.AnswersBean item, int position) {
        helper.setText(R.id.question, item.getTitle());
        // TextUtils.isEmpty is true for both null and "", so a missing good or bad count shows "0"
        // instead of a blank.
        helper.setText(R.id.element_praise_count, TextUtils.isEmpty(item.getGood_count()) ? "0" : item.getGood_count());
        helper.setText(R.id.element_nopraise_count, TextUtils.isEmpty(item.getBad_count()) ? "0" : item.getBad_count());
        helper.setText(R.id.answer_status, item.getStatus_text());
        // The see count is formatted into the question_see_count string resource rather than shown
        // as a bare number.
        helper.setText(R.id.question_time,context.getString(R.string.question_see_count,item.getSee_count()));
    }
}
