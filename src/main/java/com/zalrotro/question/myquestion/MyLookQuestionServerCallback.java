/*
 * Parses the "answers" array of a list response into RelatedAnswers items and feeds them to the
 * fragment's adapter. A page 1 response replaces the shown rows and later pages append; the body
 * is also handed to getPage.
 */
package com.zalrotro.question.myquestion;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

import java.util.ArrayList;

class MyLookQuestionServerCallback implements ServerFinishListener {
    final MyLookQuestionListFragment fragment;

    MyLookQuestionServerCallback(MyLookQuestionListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void serverFinish(ServerResult serverResult) {
        if (serverResult.isContinue) {
            ArrayList<QuestionDetailModel.RelatedAnswers> array = (ArrayList<QuestionDetailModel.RelatedAnswers>) JSON.parseArray(serverResult.bodyData.optJSONArray("answers").toString(), QuestionDetailModel.RelatedAnswers.class);
            if (array != null) {
                // An empty result sets page to -1; an empty page 1 (a refresh) also drops the items shown.
                if (array.size() == 0) {
                    if (fragment.page == 1) {
                        fragment.adapter.clear();
                    }
                    fragment.page = -1;
                } else if (array.size() > 0) {
                    if (fragment.page == 1) {
                        fragment.adapter.clear();
                    }
                    // getPage runs only for a non-empty array, so an empty result leaves page at
                    // -1.
                    fragment.getPage(serverResult.bodyData);
                    fragment.adapter.addAll(array);
                }
            }
        }
        // Runs even when isContinue is false or the array is null, so the refresh state is reset
        // after every response.
        fragment.resetRefresh();
    }
}
