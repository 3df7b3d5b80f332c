/*
 * Applies one page of collections from the server to CollectActivity's adapter, empty view and
 * paging state.
 */
package com.zalrotro.collect;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.home.page1.modelbean.Home_buttonuser_Bean;

import org.json.JSONObject;

import java.util.ArrayList;

class CollectListCallback implements ServerFinishListener {
    final CollectActivity activity;

    CollectListCallback(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult serverResult) {
        if (serverResult.isContinue) {
            JSONObject dataJO = serverResult.bodyData;
            // Parses the body's collection_masters array into beans; on page 1 they replace the
            // list, and on later pages they are appended.
            ArrayList<Home_buttonuser_Bean> modelList = (ArrayList<Home_buttonuser_Bean>) JSON.parseArray(dataJO.optJSONArray("collection_masters").toString(), Home_buttonuser_Bean.class);
            // Page 1 replaces the list, so a pull-to-refresh does not duplicate items and an empty
            // page 1 leaves no old items.
            if (activity.nextPage == 1) {
                activity.adapter.clear();
            }
            // An empty page stops paging and shows the empty view.
            if (modelList.size() == 0) {
                activity.nextPage = -1;
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.resetRefresh();
                return;
            }
            activity.emptyView.setVisibility(View.GONE);
            if (modelList != null) {
                // Advances nextPage from total_page. With total_page 2, page 1 becomes 2 and page
                // 2 becomes -1, so the footer then shows no more data; a missing total_page reads
                // as 0 and also gives -1.
                activity.nextPage = activity.getNextPage(dataJO.optInt("total_page"), activity.nextPage);
                activity.adapter.addAllItem(modelList);
            }

        }
        // Also runs when isContinue is false, leaving nextPage unchanged. The footer then returns
        // to load-more, so the same page is requested on the next scroll to the end.
        activity.resetRefresh();
    }
}
