package com.zalrotro.user.applymaster;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.user.publishtopic.time.TimeTagModel;

import java.util.ArrayList;
import java.util.List;

class ApplyInfoStep2TimeTagsCallback implements ServerFinishListener {
    final ApplyInfoStep2Activity activity;

    ApplyInfoStep2TimeTagsCallback(ApplyInfoStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        // On success the seek bar is filled from the "times" array. If there is none, the bar is
        // hidden and its earlier data is left as it was.
        if (result.isContinue) {
            List<TimeTagModel> tagModels = JSON.parseArray(String.valueOf(result.bodyData.optJSONArray("times")), TimeTagModel.class);
            if(tagModels != null){
                activity.mTimeSeekBar.setTimeData((ArrayList<TimeTagModel>) tagModels);
            }else{
                activity.mTimeSeekBar.setVisibility(View.GONE);
            }
        }
    }
}
