/*
 * Each industry pick stores the id of the ChooseModel at that position and loads examples for it.
 * The position indexes chooseModels, so the spinner's rows must line up with that list.
 */
package com.zalrotro.user.applymaster;

import android.view.View;
import android.widget.AdapterView;

class ApplyInfoStep2IndustryListener implements AdapterView.OnItemSelectedListener {
    final ApplyInfoStep2Activity activity;

    ApplyInfoStep2IndustryListener(ApplyInfoStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.industry = activity.chooseModels.get(position).id;
        activity.getExamplesByIndustry(activity.industry, "1");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
