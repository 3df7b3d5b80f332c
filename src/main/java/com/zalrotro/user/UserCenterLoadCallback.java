/*
 * Refreshes the user center from one reply. The userInfo object becomes a UserMode that sets the
 * avatar, name and identity in the fragment, preferences and UserSession. The tips string becomes
 * a TipsModel that updates the tip counts and several stored flags. For identity "1" on a first
 * login it then opens a setup dialog or screen, and the first-login flag is cleared after the tips
 * are handled.
 */
package com.zalrotro.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.question.arragement.QuestionSetDialog;
import com.zalrotro.question.arragement.SetQuestionActivity;
import com.zalrotro.user.model.UserMode;

import org.json.JSONObject;

//更新用户信息和tips
class UserCenterLoadCallback implements ServerFinishListener {
    final UserCenterFragment fragment;

    UserCenterLoadCallback(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void serverFinish(ServerResult serverResult) {
        if (serverResult.isContinue) {
            JSONObject object = serverResult.bodyData.optJSONObject("userInfo");
            UserMode mode = JSON.parseObject(object.toString(), UserMode.class);
            if (mode != null) {
                // The avatar is loaded only when profile_image_url is non-empty and the activity
                // is not finishing, as Glide.with throws for a destroyed activity; the face and
                // name are stored either way.
                if (!TextUtils.isEmpty(mode.profile_image_url)) {
                    if(!fragment.activity.isFinishing()){
                        Glide.with((Activity) fragment.activity)
                                .load("http://mentor.example" + mode.profile_image_url)
                                .placeholder(R.drawable.ic_default)
                                .into(fragment.avatarImage);
                    }
                }

                UserPrefs.setFace(mode.profile_image_url);
                UserPrefs.setUserName(mode.name);

                fragment.username.setText(mode.name);

                // A type of "true" sets identity "1" and clears the stored apply info; anything
                // else sets "0". Session and preferences are both updated so they agree.
                if (mode.type.equals("true")) {
                    UserSession.getInstance().identity = "1";
                    UserPrefs.setIdentity("1");
                    UserPrefs.setApplyInfo("");
                } else {
                    UserPrefs.setIdentity("0");
                    UserSession.getInstance().identity = "0";
                }
            }
            // The tips are handled even when UserMode is null, since they come from a separate key
            // of the body.
            TipsModel tipsModel = JSON.parseObject(serverResult.bodyData.optString("tips"), TipsModel.class);
            if (tipsModel != null) {
                fragment.updateTipCounts(tipsModel);
                UserPrefs.setAnswerOpen(tipsModel.isAnswer_open());
                UserPrefs.setBindWinXin(tipsModel.isWeixin_bind());
                // Bank-card binding is stored as true unless card_tip_number is exactly 1; for
                // example 0 and 2 both store true.
                UserPrefs.setBindBankCard(!(tipsModel.getCard_tip_number() == 1));

                // The identity checked here is the one just set above, or the earlier session
                // value when UserMode was null.
                if (UserSession.getInstance().identity.equals("1")){
                    if (UserPrefs.getFirstLogin()){//第一次登陆
                        if (!UserPrefs.getBindWeiXin()){//没绑定微信弹出窗口
                            new QuestionSetDialog().show(fragment.activity.getFragmentManager(),"show dialog");
                        }else {//绑定了去判断问题那边的开关
                            if (!UserPrefs.getAnswerOpen()){//如果问题的开关没打开，跳转到SetQuestionActivity
                                fragment.startActivity(new Intent(fragment.getActivity(),SetQuestionActivity.class));
                            }
                        }
                    }
                }
                // The first-login flag is cleared on every reply with tips, so the dialog or
                // redirect above runs only on the first such reply.
                UserPrefs.setFirstLogin(false);
            }
        }
    }
}
