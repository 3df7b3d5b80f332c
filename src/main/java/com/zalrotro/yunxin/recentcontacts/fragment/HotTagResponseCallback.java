/*
 * Handles the response of the hot-tag request started by the fragment's getHotID: when the result
 * says to continue, it parses the "hot_tag" object of the body into a ChooseModel and, if that
 * model has an id, opens GroupDetailActivity from the fragment's activity with the tag's id and
 * title.
 */
package com.zalrotro.yunxin.recentcontacts.fragment;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.group.detail.GroupDetailActivity;
import com.zalrotro.home.page1.choose.ChooseModel;

import org.json.JSONObject;

class HotTagResponseCallback implements ServerFinishListener {
    final RecentContactsFragment_my fragment;
    HotTagResponseCallback(RecentContactsFragment_my fragment){
        this.fragment=fragment;
    }

    @Override
    public void serverFinish(ServerResult serverResult) {

        if (serverResult.isContinue == true) {
            JSONObject dataJson = serverResult.bodyData;
            ChooseModel mChooseData = JSON.parseObject(dataJson.optJSONObject("hot_tag").toString(), ChooseModel.class);
            // A tag without an id opens nothing, so the response is dropped with no message.
            if (mChooseData.id != null) {
                //去群详情
                Intent intent = new Intent(fragment.activity, GroupDetailActivity.class);
                intent.putExtra("id", mChooseData.id);
                intent.putExtra("title", mChooseData.title);
                fragment.activity.startActivity(intent);
            }
        }

    }
}
