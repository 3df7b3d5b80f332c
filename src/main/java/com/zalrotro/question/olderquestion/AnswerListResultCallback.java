/*
 * Handles the server response for the answer list fragment. When the body has a "tips" array,
 * non-empty tips go to the hosting QBMyWenDaActivity to retitle its tabs. It then parses "answers"
 * and merges them into the fragment's adapter according to the fragment's page field, which the
 * refresh listener sets to 1 before a request.
 */
package com.zalrotro.question.olderquestion;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.question.myquestion.MyQuestionModel;

import java.util.ArrayList;

class AnswerListResultCallback implements ServerFinishListener {
    final QBMyAnswerListFragment fragment;

    AnswerListResultCallback(QBMyAnswerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            if (result.bodyData.has("tips")) {
                ArrayList<WenDaTipModel> tips = (ArrayList<WenDaTipModel>) JSON.parseArray(result.bodyData.optJSONArray("tips").toString(), WenDaTipModel.class);
                if (tips != null && tips.size() > 0 && fragment.getActivity() != null
                        && fragment.getActivity() instanceof QBMyWenDaActivity) {
                    ((QBMyWenDaActivity) fragment.getActivity())
                            .updateTitleText(tips);
                }
            }
            ArrayList<MyQuestionModel> datas = (ArrayList<MyQuestionModel>) JSON.parseArray(result.bodyData.optJSONArray("answers").toString(), MyQuestionModel.class);
            if (datas != null) {
                if (datas.size() == 0) {
                    // On page 1 an empty result still clears the adapter so rows from before the
                    // refresh disappear; page then becomes -1.
                    if (fragment.page == 1)
                        fragment.adapter.clear();
                    fragment.page = -1;
                } else if (datas.size() > 0) {
                    // Page 1 replaces the list, while any other page appends: page 2 keeps the
                    // existing rows and adds the new ones after them.
                    if (fragment.page == 1)
                        fragment.adapter.clear();
                    fragment.getPage(result.bodyData);
                    fragment.adapter.addAll(datas);
                }
            }
            fragment.resetRefresh();
        } else {

            // On a failed request only the refresh spinner is stopped; page and the adapter's rows
            // keep their values.
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
