/*
 * Fills the junior-introduction page from the reply's user_info object, parsed by fastjson into
 * UserMode, setting only the name, city and career texts.
 */
package com.zalrotro.user;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.user.model.UserMode;

import org.json.JSONObject;

class JuniorIntroductionCallback implements ServerFinishListener {
    final JuniorIntroductionActivity activity;

    JuniorIntroductionCallback(JuniorIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult serverResult) {
        if (serverResult.isContinue) {
            // This reply is read under the key user_info, unlike the userInfo key read by the
            // other profile callbacks.
            JSONObject object = serverResult.bodyData.optJSONObject("user_info");
            UserMode mode = JSON.parseObject(object.toString(), UserMode.class);
            // A null UserMode leaves all three texts unchanged.
            if (mode!=null){
                activity.nameText.setText(mode.name);
                activity.cityText.setText(mode.city);
                activity.careerText.setText(mode.career);
            }
        }
    }
}
