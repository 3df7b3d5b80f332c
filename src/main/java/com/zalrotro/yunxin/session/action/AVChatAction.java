/*
 * A chat action whose click opens the call screen to place an outgoing call of the given type to
 * the session's contact.
 */
package com.zalrotro.yunxin.session.action;

import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.zalrotro.R;
import com.zalrotro.yunxin.session.avchat.activity.AVChatActivity;

/**
 * The chat's call action: calls the session's contact with the given call type.
 */
public class AVChatAction extends BaseAction {

    private AVChatType avChatType;

    public AVChatAction(AVChatType avChatType) {
        // The icon and title are always the audio-call ones, whatever avChatType is.
        super(R.drawable.message_avchat_right_audio_selector, R.string.avchat_audio_call);
        this.avChatType = avChatType;
    }

    @Override
    public void onClick() {
        AVChatActivity.start(getActivity(), getAccount(), avChatType);
    }
}
