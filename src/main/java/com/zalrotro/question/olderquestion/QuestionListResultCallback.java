/*
 * Applies the server response for the question list fragment. Non-empty "tips" go to the hosting
 * QBMyWenDaActivity to retitle its tabs. The "answers" array is parsed into question models and
 * merged into the adapter according to the fragment's page field, which the refresh listener
 * resets to 1. resetRefresh runs after every successful response, whether or not rows were parsed.
 */
package com.zalrotro.question.olderquestion;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.question.myquestion.MyQuestionModel;

import java.util.ArrayList;

class QuestionListResultCallback implements ServerFinishListener {

    final QBMyQuestionListFragment fragment;

    QuestionListResultCallback(QBMyQuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            if (result.bodyData.has("tips")) {
                // getActivity() is null once the fragment is detached, and the instanceof check
                // keeps tips from reaching any host other than QBMyWenDaActivity.
                ArrayList<WenDaTipModel> tips = (ArrayList<WenDaTipModel>) JSON.parseArray(result.bodyData.optJSONArray("tips").toString(), WenDaTipModel.class);
                if (tips != null && tips.size() > 0 && fragment.getActivity() != null
                        && fragment.getActivity() instanceof QBMyWenDaActivity) {
                    ((QBMyWenDaActivity) fragment.getActivity())
                            .updateTitleText(tips);
                }
            }
            ArrayList<MyQuestionModel> datas = (ArrayList<MyQuestionModel>) JSON.parseArray(result.bodyData.optJSONArray("answers").toString(), MyQuestionModel.class);
            if (datas != null) {
                // An empty result sets page to -1; on page 1 the adapter is also cleared, so a
                // refresh with no results shows an empty list.
                if (datas.size() == 0) {
                    if (fragment.page == 1)
                        fragment.adapter.clear();
                    fragment.page = -1;
                } else if (datas.size() > 0) {
                    // Page 1 after a refresh replaces all rows, while page 3, for example, adds
                    // the parsed rows after those already shown.
                    if (fragment.page == 1)
                        fragment.adapter.clear();
                    fragment.getPage(result.bodyData);
                    fragment.adapter.addAll(datas);
                }
            }
            fragment.resetRefresh();
        } else {
            // A failed request only stops the spinner; the rows and page stay as they were.
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
