package com.zalrotro.home.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Same as the activity's listener but without the 20-character and emoji checks. Acts on a search
 * or unspecified action from the soft keyboard (no KeyEvent) or a key press.
 */
class SearchFragmentEditorListener implements TextView.OnEditorActionListener {
    final SearchOlderFragment fragment;

    SearchFragmentEditorListener(SearchOlderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                fragment.page = 1;
                fragment.keyword = fragment.searchInput.getText().toString().trim();
                try {
                    // Encoded for the query string. If encoding fails, the raw trimmed text is
                    // used.
                    fragment.keyword =  URLEncoder.encode(fragment.keyword, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                fragment.loadData(true);
                fragment.hideKeyboard();
                // The soft keyboard's action is consumed, so it isn't sent again as an Enter key.
                return event == null;
            }
        }
        return false;
    }
}
