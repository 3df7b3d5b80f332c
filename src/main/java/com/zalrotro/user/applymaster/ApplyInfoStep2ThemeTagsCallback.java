/*
 * On success, replaces the activity's chooseModels with the parsed "theme_tags" array and then
 * calls initSpnner. The list is assigned first so the rebuild sees the new tags.
 */
package com.zalrotro.user.applymaster;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.home.page1.choose.ChooseModel;

class ApplyInfoStep2ThemeTagsCallback implements ServerFinishListener{
    final ApplyInfoStep2Activity activity;

    ApplyInfoStep2ThemeTagsCallback(ApplyInfoStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            activity.chooseModels =
                    JSON.parseArray(result.bodyData.optJSONArray("theme_tags").toString(),
                            ChooseModel.class);
            activity.initSpnner();
        }
    }
}
