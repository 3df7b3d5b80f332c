/*
 * Handles the home index response for HomeFragment. On success it clears the list for page 1,
 * fills the carousel, appends the center banner row and the bottom banner items, and then advances
 * or ends paging. The footers and the refresh spinner are reset whether or not the request
 * succeeded.
 */
package com.zalrotro.home.page1;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.home.page1.modelbean.QianbeinewModel2;

import java.util.ArrayList;

import org.json.JSONArray;

class HomeServerCallback implements ServerFinishListener {

    final HomeFragment fragment;
    HomeServerCallback(HomeFragment fragment){
        super();
        this.fragment = fragment;
    }
    @Override
    public void serverFinish(ServerResult serverResult) {

        if (serverResult.isContinue) {
            // Checked before getPage changes page, so only a response to a first-page request
            // replaces the list.
            if (fragment.page == 1) {
                fragment.adapter.clear();
            }
            JSONArray topBannerResult = serverResult.bodyData.optJSONArray("top_banners");
            fragment.loadTopBanners(topBannerResult);

            // Center banners are appended before the bottom items, so on a fresh list their grid
            // row comes first.
            JSONArray centerBannerResult = serverResult.bodyData.optJSONArray("center_banners");
            fragment.loadCenterBanners(centerBannerResult);

            JSONArray bottomBannerResult = serverResult.bodyData.optJSONArray("bottom_banners");


            String json = bottomBannerResult.toString();
            ArrayList<QianbeinewModel2> bottomBanners = (ArrayList<QianbeinewModel2>) JSON.parseArray(json, QianbeinewModel2.class);
            // An empty bottom list ends paging with -1; otherwise getPage advances the page using
            // total_page.
            if (bottomBanners != null && bottomBanners.size() > 0) {
                fragment.getPage(serverResult.bodyData);
                fragment.adapter.addAll(bottomBanners);
            } else {
                fragment.page = -1;
            }
        }
        fragment.resetRefresh();
    }
}
