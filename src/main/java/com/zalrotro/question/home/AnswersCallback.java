/*
 * Handles the server reply for one page of answers requested by HotQuestionsFragment. It parses
 * the "answers" array, clears or extends the fragment's adapter, moves the fragment's shared page
 * counter forward or ends it, and finally stops the refresh spinner.
 */
package com.zalrotro.question.home;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.question.myquestion.QuestionDetailModel;

import java.util.ArrayList;

class AnswersCallback implements ServerFinishListener {
    final HotQuestionsFragment fragment;

    AnswersCallback(HotQuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            ArrayList<QuestionDetailModel.RelatedAnswers> articles = (ArrayList<QuestionDetailModel.RelatedAnswers>) JSON.parseArray(result.bodyData.optJSONArray("answers").toString(), QuestionDetailModel.RelatedAnswers.class);
            if (articles != null) {
                // An empty page ends paging; an empty page 1 (a refresh) also drops the old rows.
                if (articles.size() == 0) {
                    if (fragment.page == 1) {
                        fragment.adapter.clear();
                    }
                    // -1 marks the end; onLoadMore only requests while page is positive.
                    fragment.page = -1;
                } else if (articles.size() > 0) {
                    if (fragment.page == 1) {
                        fragment.adapter.clear();
                    }
                    // Runs after the page-1 check, because getPage moves page past 1 and a later
                    // check would miss the refresh.
                    fragment.getPage(result.bodyData);

                    fragment.adapter.addAll(articles);
                }
            }
        }
        // Also runs when isContinue is false, so a failed request still stops the spinner and the
        // footer keeps the current page state.
        fragment.resetRefresh();
    }
}
