/*
 * Prefills the application form from a successful user info reply. It parses "userInfo" into a
 * UserMode, loads the avatar with Glide unless the activity is finishing, and copies the name and
 * career into the form. The sex field is compared with the text "true": that value sets one icon
 * state, and any other value takes the opposite branch. Each branch also writes a matching sex
 * value back to the activity.
 */
package com.zalrotro.user.applymaster;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.user.model.UserMode;

class ApplyRegistUserInfoCallback implements ServerFinishListener {

    final ApplyRegistActivity activity;

    ApplyRegistUserInfoCallback(ApplyRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            UserMode mode = JSON.parseObject(result.bodyData.optJSONObject("userInfo").toString(), UserMode.class);
            // Only the image load is skipped while finishing; the text fields below are still set.
            if (!((BaseActivity)activity.context).isFinishing()){
                // The relative profile_image_url is appended to the host prefix, and pic01 is
                // shown until the image loads.
                Glide.with(activity.context).load("http://app.example/" + mode.profile_image_url).placeholder(R.drawable.pic01).into(activity.avatarView);
            }
            activity.nameEdit.setText(mode.name);
            if(mode.sex.equals("true")) {
                activity.sex =  "true";
                activity.maleIcon.setBackgroundResource(R.drawable.maleicon);
                activity.femaleIcon.setBackgroundResource(R.drawable.femaleicon_selected);
            }else
            {
                activity.sex =  "false";
                activity.maleIcon.setBackgroundResource(R.drawable.femaleicon_selected);
                activity.femaleIcon.setBackgroundResource(R.drawable.maleicon);
            }
            activity.careerEdit.setText(mode.career);
        }

    }
}
