/*
 * Handles each incoming call event registered by YunxinManager. It marks AVChatManager2 as busy
 * and then opens AVChatActivity for the call, using the application instance as context.
 */
package com.zalrotro.yunxin;

import android.util.Log;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.zalrotro.common.base.BaseApplication;
import com.zalrotro.yunxin.session.avchat.AVChatManager2;
import com.zalrotro.yunxin.session.avchat.activity.AVChatActivity;

class IncomingCallObserver implements Observer<AVChatData> {
    final YunxinManager manager;

    IncomingCallObserver(YunxinManager yunxinManager) {
        manager = yunxinManager;
    }

    @Override
    public void onEvent(AVChatData avChatData) {

        Log.e("Extra", "Extra Message->" + avChatData.getExtra());
        // The busy flag is set before the activity is launched, so it is already true when
        // AVChatActivity starts.
        AVChatManager2.getInstance().setAVChatting(true);
        AVChatActivity.launch(BaseApplication.instance, avChatData, 0);
    }
}
