/*
 * Run once by a Timer shortly after SearchOlderActivity.initView, it makes the search field
 * focusable in touch mode and asks the input method manager to show the soft keyboard for that
 * field.
 */
package com.zalrotro.home.search;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class SearchActivityFocusTask  extends TimerTask {
    final SearchOlderActivity activity;

    SearchActivityFocusTask(SearchOlderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.searchInput != null){
            activity.searchInput.setFocusableInTouchMode(true);
        }
        Context context = activity.searchInput.getContext();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(activity.searchInput, 0);
    }
}
