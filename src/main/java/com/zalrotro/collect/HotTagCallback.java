/*
 * Handles the hot-tag response for an empty collection list by opening GroupDetailActivity for
 * that tag, passing its id and title as extras.
 */
package com.zalrotro.collect;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.group.detail.GroupDetailActivity;
import com.zalrotro.home.page1.choose.ChooseModel;

class HotTagCallback implements ServerFinishListener {
    final CollectActivity activity;

    HotTagCallback(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult serverResult) {
        if (serverResult.isContinue) {
            ChooseModel model = JSON.parseObject(serverResult.bodyData.optJSONObject("hot_tag").toString(), ChooseModel.class);
            // Nothing opens when the response does not continue or the parsed hot_tag has no id.
            if (model.id != null) {
                // The screen is started through the context field that CollectActivity inherits
                // from BaseActivity.
                Intent intent = new Intent(activity.context, GroupDetailActivity.class);
                intent.putExtra("id", model.id);
                intent.putExtra("title", model.title);
                activity.context.startActivity(intent);
            }
        }
    }
}
