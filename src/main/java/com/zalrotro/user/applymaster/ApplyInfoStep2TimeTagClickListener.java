/*
 * Makes the time tag list single-choice. Each click clears the flag on every item, marks the
 * clicked one, copies its time_tag and id into the step-two activity through the list callback,
 * and redraws the adapter.
 */
package com.zalrotro.user.applymaster;

import android.view.View;
import android.widget.AdapterView;

import com.zalrotro.user.publishtopic.time.TimeTagAdapter;
import com.zalrotro.user.publishtopic.time.TimeTagModel;

class ApplyInfoStep2TimeTagClickListener implements AdapterView.OnItemClickListener {
    final ApplyInfoStep2TimeTagListCallback listCallback;
    final TimeTagAdapter adapter;

    ApplyInfoStep2TimeTagClickListener(ApplyInfoStep2TimeTagListCallback listCallback, TimeTagAdapter adapter) {
        this.listCallback = listCallback;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Clearing all flags first keeps at most one tag marked; clicking row 2 after row 0 leaves
        // only row 2 selected.
        for (int i = 0 ; i < parent.getCount(); i++) {
            ((TimeTagModel) parent.getItemAtPosition(i)).select = false;
        }
        TimeTagModel currentModel = (TimeTagModel) parent.getItemAtPosition(position);
        currentModel.select = true;
        listCallback.activity.other = currentModel.time_tag;
        listCallback.activity.otherId = currentModel.id;
        adapter.notifyDataSetChanged();
    }
}
