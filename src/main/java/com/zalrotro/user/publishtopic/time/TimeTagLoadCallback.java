/*
 * Fills a TimgeTagChooseView's slot grid from the server reply. On success it reads the body's
 * times array, binds it to TimeTagModel objects and hands them to the view's adapter.
 */
package com.zalrotro.user.publishtopic.time;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 时间标签加载回调
 */
class TimeTagLoadCallback implements ServerFinishListener {
    final TimgeTagChooseView view;

    TimeTagLoadCallback(TimgeTagChooseView view) {
        this.view = view;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            JSONObject bodyData = result.bodyData;
            JSONArray times = bodyData.optJSONArray("times");
            // Goes through the array's JSON text so fastjson can bind each object to TimeTagModel
            // by field name.
            ArrayList<TimeTagModel> models = (ArrayList<TimeTagModel>) JSON.parseArray(times.toString(), TimeTagModel.class);
            if (models != null) {
                view.adapter.addItem(models);
            }
        }
    }
}
