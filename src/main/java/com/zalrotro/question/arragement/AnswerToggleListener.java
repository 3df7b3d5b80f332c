/*
 * Copies the toggle's new state into SetQuestionActivity.enabled and redraws the switch from it.
 * QuestionDialogClickListener later reads enabled to choose between saving a price and closing the
 * feature.
 */
package com.zalrotro.question.arragement;

import com.zalrotro.common.view.IosLikeToggleButton;
import com.zalrotro.common.view.ToggleCheckedListener;

class AnswerToggleListener implements ToggleCheckedListener {
    final SetQuestionActivity activity;

    AnswerToggleListener(SetQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(IosLikeToggleButton iosLikeToggleButton, boolean isOn) {
        activity.enabled = isOn;
        activity.updateSwitch(activity.enabled);
    }
}
