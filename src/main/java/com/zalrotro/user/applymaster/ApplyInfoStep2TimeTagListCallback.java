/*
 * Fills the time tag list from the "time_tags" array of a successful reply. When a theme is being
 * edited, the tag whose id equals that theme's theme_other is preselected and copied into other
 * and otherId. A new adapter is then set on the list, together with a click listener bound to that
 * same adapter.
 */
package com.zalrotro.user.applymaster;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.user.publishtopic.time.TimeTagAdapter;
import com.zalrotro.user.publishtopic.time.TimeTagModel;

import java.util.ArrayList;

class ApplyInfoStep2TimeTagListCallback implements ServerFinishListener {
    final ApplyInfoStep2Activity activity;

    ApplyInfoStep2TimeTagListCallback(ApplyInfoStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            ArrayList<TimeTagModel> tagModels = (ArrayList<TimeTagModel>) JSON.parseArray(result.bodyData.optJSONArray("time_tags").toString(), TimeTagModel.class);
            if(tagModels != null) {
                // Only the first matching id is marked, because of the break. With no match
                // nothing is preselected, and other keeps its earlier value.
                if(activity.editingTheme !=null) {
                    for(int i = 0 ;i < tagModels.size();i++){
                        TimeTagModel model = tagModels.get(i);
                        if(model.id.equals(activity.editingTheme.theme_other)){
                            tagModels.get(i).select = true;
                            activity.other = model.time_tag;
                            activity.otherId = model.id;
                            break;
                        }
                    }

                }
                TimeTagAdapter adapter = new TimeTagAdapter(activity.context, tagModels);
                activity.mTimingListView.setAdapter(adapter);
                // The listener gets this exact adapter, so clicks redraw the list that is actually
                // shown.
                activity.mTimingListView.setOnItemClickListener(new ApplyInfoStep2TimeTagClickListener(this,adapter));
            }
        }
    }
}
