/*
 * Saves the answer text to UserPrefs after every edit, as a draft. The full current content
 * replaces the previous draft each time, including an empty string when the field is cleared.
 */
package com.zalrotro.question.olderquestion;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalrotro.common.account.UserPrefs;

/**
 * 保存回答草稿
 */
class AnswerContentWatcher implements TextWatcher {

    final QBAnswerQuestionActivity activity;

    AnswerContentWatcher(QBAnswerQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every change to the text. Nothing trims the text or limits how often it is
        // written.
        UserPrefs.setAnswerContent(s.toString());
    }
}
