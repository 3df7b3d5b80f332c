/*
 * Positive-button handler for the dialog that QuestionSetServerCallback builds on result code
 * 100003. It opens that reply's url in WebActivity from the callback dialog's activity.
 */
package com.zalrotro.question.arragement;

import android.content.DialogInterface;

import com.zalrotro.common.web.WebActivity;

class QuestionSetWebOpenListener implements DialogInterface.OnClickListener {
    final QuestionSetServerCallback callback;
    final String url;

    QuestionSetWebOpenListener(QuestionSetServerCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WebActivity.startWebActivity(callback.dialog.getActivity(), url);
    }
}
