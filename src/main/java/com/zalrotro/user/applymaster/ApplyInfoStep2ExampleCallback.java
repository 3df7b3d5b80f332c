package com.zalrotro.user.applymaster;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class ApplyInfoStep2ExampleCallback implements ServerFinishListener {
    final ApplyInfoStep2Activity activity;

    ApplyInfoStep2ExampleCallback(ApplyInfoStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        // On failure themeDetail keeps its previous value. On success it is replaced with the
        // "example_info" object, or with null when the reply has none.
        if (result.isContinue) {
            activity.themeDetail = JSON.parseObject(String.valueOf(result.bodyData.optJSONObject("example_info")), ApplyInfoModel2.class);
        }
    }
}
