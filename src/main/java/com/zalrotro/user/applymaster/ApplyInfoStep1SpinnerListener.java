/*
 * Spinner listener for step one. It copies the selected row's position straight into the
 * activity's sex field. When the selection is cleared, that field keeps its last value.
 */
package com.zalrotro.user.applymaster;

import android.view.View;
import android.widget.AdapterView;

class ApplyInfoStep1SpinnerListener implements AdapterView.OnItemSelectedListener{
    final ApplyInfoStep1Activity activity;

    ApplyInfoStep1SpinnerListener(ApplyInfoStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.sex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
