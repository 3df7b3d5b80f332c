/*
 * Handles the child-tag reply for HomeHotWenDaActivity. It parses "child_tags" into the activity's
 * tags, builds a CommonTitleTabAdapter over those tags and the activity's two fragments with the
 * key "id", and attaches it to the pager and the tab strip.
 */
package com.zalrotro.question.home;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.adapter.CommonTitleTabAdapter;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.group.detail.GroupTagModel;

import java.util.ArrayList;

class TagListCallback implements ServerFinishListener {
    final HomeHotWenDaActivity activity;

    TagListCallback(HomeHotWenDaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        // If the reply fails, nothing is set and the pager keeps no adapter.
        if (result.isContinue) {
            activity.tags = (ArrayList<GroupTagModel>) JSON.parseArray(result.bodyData.optJSONArray("child_tags").toString()
                    , GroupTagModel.class);
            activity.tabAdapter = new CommonTitleTabAdapter(activity.getSupportFragmentManager(), activity.tags,
                    activity.fragments, "id");
            activity.tabAdapter.setTitle(activity.tags);
            activity.viewPager.setAdapter(activity.tabAdapter);
            // Binds the strip only after the pager has its adapter, so the tab titles come from
            // the new adapter.
            activity.tabStrip.setViewPager(activity.viewPager);
        }
    }
}
