/*
 * Maps the call screen's two toggle views to SDK audio settings. Switching the mute view sets
 * local microphone muting, and switching the speaker view sets speaker output.
 */
package com.zalrotro.yunxin.session.avchat.activity;

import android.view.View;

import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.zalrotro.yunxin.session.avchat.goog.ToggleListener;

/**
 * Turns the call's microphone mute and speaker on and off from the two toggles.
 */
class AVChatToggleListener implements ToggleListener {

    final AVChatActivity activity;

    AVChatToggleListener(AVChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggleOn(View v) {
        // Views are matched by identity against the fields the activity sets in onCreate before it
        // builds the toggles. Any other view changes nothing.
        if (v == activity.muteView) {
            AVChatManager.getInstance().muteLocalAudio(true);
        } else if (v == activity.speakerView) {
            AVChatManager.getInstance().setSpeaker(true);
        }
    }

    @Override
    public void toggleOff(View v) {
        if (v == activity.muteView) {
            AVChatManager.getInstance().muteLocalAudio(false);
        } else if (v == activity.speakerView) {
            AVChatManager.getInstance().setSpeaker(false);
        }
    }

    /**
     * Disabling a toggle leaves the audio settings as they were.
     */
    @Override
    public void toggleDisable(View v) {
    }
}
