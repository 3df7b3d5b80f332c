/*
 * Shows the my-answers list with the same rows as MyQuestionAdapter. The constructor only passes
 * the context, data and layout id through.
 */
package com.zalrotro.question.olderquestion;

import android.content.Context;

import com.zalrotro.question.myquestion.MyQuestionModel;

import java.util.List;

/**
 * 我的回答列表;行与 olderquestion.MyQuestionAdapter 相同(paid 待回答显示为红色)
 */
public class MyAnswerAdapter extends MyQuestionAdapter {

    public MyAnswerAdapter(Context context, List<MyQuestionModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }
}
