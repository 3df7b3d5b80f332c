/*
 * Handles the editor action of the search field in SearchOlderActivity. On a search or unspecified
 * action it resets paging to the first page and reads the trimmed keyword. A keyword that is too
 * long or contains emoji is rejected with a toast; otherwise the keyword is URL-encoded, a load
 * starts with the progress view, and the keyboard is hidden.
 */
package com.zalrotro.home.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.util.EmojiUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class SearchActivityEditorListener implements TextView.OnEditorActionListener {
    final SearchOlderActivity activity;

    SearchActivityEditorListener(SearchOlderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Acts on the soft keyboard's action, which comes with no KeyEvent, and on a key
            // press.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                activity.page = 1;
                activity.keyword = activity.searchInput.getText().toString().trim();

                // length() counts chars of the trimmed text. A 21-character keyword shows the
                // limit toast and sends no request, while exactly 20 passes.
                if(activity.keyword.length() > 20){
                    new MessageToast().show(R.string.home_chat_photo_text_limit);
                }else if(EmojiUtil.containsEmoji(activity.keyword)){
                    new MessageToast().show(R.string.today_mesage_emoji);
                }else{
                    try {
                        // The keyword is stored encoded because loadData pastes it straight into
                        // the query string, and refresh and later pages reuse it. For example, "a
                        // b" becomes "a+b". If encoding throws, the raw text stays.
                        activity.keyword =  URLEncoder.encode(activity.keyword, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    activity.loadData(true);
                    activity.hideKeyboard();
                }
                // The soft keyboard's action is consumed, so it isn't sent again as an Enter key.
                return event == null;
            }
        }
        return false;
    }
}
