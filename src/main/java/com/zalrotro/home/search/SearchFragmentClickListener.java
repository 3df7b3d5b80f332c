/*
 * Starts SearchOlderActivity from the fragment's host activity. SearchOlderFragment sets this on
 * its search field, so tapping that field opens the full search screen.
 */
package com.zalrotro.home.search;

import android.content.Intent;
import android.view.View;

class SearchFragmentClickListener implements View.OnClickListener {
    final SearchOlderFragment fragment;

    SearchFragmentClickListener(SearchOlderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), SearchOlderActivity.class));
    }
}
