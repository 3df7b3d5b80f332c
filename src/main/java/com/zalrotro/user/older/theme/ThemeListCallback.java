/*
 * Merges one page of themes from the server into the fragment's adapter and advances its page
 * cursor. It then always calls resetRefresh so the fragment stops its refresh spinner and updates
 * its load-more footer.
 */
package com.zalrotro.user.older.theme;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

import org.json.JSONArray;

import java.util.ArrayList;

class ThemeListCallback implements ServerFinishListener {

    final ThemeListFragment fragment;

    ThemeListCallback(ThemeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            JSONArray themes = result.bodyData.optJSONArray("themes");

            ArrayList<ThemeBean> list = (ArrayList<ThemeBean>) JSON.parseArray(themes.toString(), ThemeBean.class);
            if (list != null) {
                // Page 1 means a first load or a pull-to-refresh, so old rows are cleared even
                // when the new page is empty.
                if (fragment.page == 1) {
                    fragment.adapter.clear();
                }

                if (list.size() > 0) {
                    int total = result.bodyData.optInt("total_page");

                    // For example, page 2 of 3 becomes 3, and page 3 of 3 becomes -1.
                    fragment.page = fragment.getNextPage(total, fragment.page);

                    fragment.adapter.addAll(list);
                } else {
                    fragment.page = -1;
                }
            }
        }
        fragment.resetRefresh();
    }
}
