/*
 * Handles the save button of the question settings. With the feature enabled it requires a chosen
 * price and saves it; with it disabled it asks the activity to close the feature.
 */
package com.zalrotro.question.arragement;

import android.text.TextUtils;

import com.zalrotro.R;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.view.DialogClickListener;

class QuestionDialogClickListener implements DialogClickListener {
    final SetQuestionActivity activity;

    QuestionDialogClickListener(SetQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dilogClick(int v) {
        // Any other view id falls through with no action.
        switch (v) {
            case R.id.btnSave:
                if (activity.enabled) {
                    // An empty or null price stops here with a prompt, and no save request is
                    // made.
                    if (TextUtils.isEmpty(activity.selectedPrice)) {
                        new MessageToast().show("请选择价格");
                        return;
                    }
                    activity.savePrice(activity.selectedPrice);
                } else {
                    activity.closeAnswerSetting();
                }
                break;
        }
    }
}
