/*
 * Opens SearchOlderActivity when the search button is tapped, starting it from the activity that
 * currently hosts the fragment; HomeFragment registers this listener in onActivityCreated.
 */
package com.zalrotro.home.page1;

import android.content.Intent;
import android.view.View;

import com.zalrotro.home.search.SearchOlderActivity;

class SearchClickListener implements View.OnClickListener{
    final HomeFragment fragment;

    SearchClickListener(HomeFragment fragment){
        super();
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SearchOlderActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
