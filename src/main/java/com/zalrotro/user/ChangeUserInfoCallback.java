/*
 * Fills the change-user form from the server's userInfo object. The object is re-parsed with
 * fastjson into UserMode, whose fields go into the name, identity, city, country and career edits.
 * The avatar is loaded with Glide from the server base address joined with profile_image_url,
 * showing the default drawable until it arrives.
 */
package com.zalrotro.user;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.user.model.UserMode;

import org.json.JSONObject;

class ChangeUserInfoCallback implements ServerFinishListener {
    final ChangeUserActivity activity;

    ChangeUserInfoCallback(ChangeUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult serverResult) {
        if (serverResult.isContinue) {
            JSONObject object=serverResult.bodyData.optJSONObject("userInfo");
            UserMode mode = JSON.parseObject(object.toString(), UserMode.class);
            activity.nameEdit.setText(mode.name);
            activity.identityEdit.setText(mode.identity);
            // Glide.with throws for a destroyed activity, so the image load is skipped once the
            // activity is finishing; the text fields are still filled.
            if(!((BaseActivity)activity.context).isFinishing()){
                Glide.with(activity.context)
                        .load("http://mentor.example/"+mode.profile_image_url)
                        .placeholder(R.drawable.ic_default)
                        .into(activity.avatarView);
            }
            activity.cityEdit.setText(mode.city);
            activity.countryEdit.setText(mode.country);
            activity.careerEdit.setText(mode.career);
        }
    }
}
