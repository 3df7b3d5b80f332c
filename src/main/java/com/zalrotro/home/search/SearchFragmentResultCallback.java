/*
 * Receives the search response for SearchOlderFragment and fills the fragment's list. On success
 * it parses the "masters" array into ZalrotroModel items and clears the adapter when page 1 was
 * fetched. It then advances or ends paging through getPage and appends the items one by one.
 * resetRefresh runs in every case, so a failed request still stops the spinner.
 */
package com.zalrotro.home.search;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.home.page1.ZalrotroModel;

import java.util.ArrayList;

class SearchFragmentResultCallback implements ServerFinishListener {
    final SearchOlderFragment fragment;

    SearchFragmentResultCallback(SearchOlderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void serverFinish(ServerResult serverResult) {
        if (serverResult.isContinue) {
            ArrayList<ZalrotroModel> newBeans = (ArrayList<ZalrotroModel>) JSON.parseArray(serverResult.bodyData.optJSONArray("masters").toString(), ZalrotroModel.class);
            // This check comes before getPage changes page, so it still refers to the page just
            // fetched: page 1 replaces the list, and later pages append to it.
            if (fragment.page == 1) {
                fragment.userAdapter.clear();
            }
            if (newBeans != null) {
                fragment.getPage(serverResult.bodyData);
                for(ZalrotroModel model:newBeans){
                    fragment.userAdapter.add(model);
                }
            }
        }
        fragment.resetRefresh();
    }
}
