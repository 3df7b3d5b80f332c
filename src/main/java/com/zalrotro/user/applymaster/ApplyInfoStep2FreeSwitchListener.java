/*
 * Keeps the activity's discountType in step with the free toggle. Checked stores "1" and shows the
 * yes label; unchecked stores "0" and shows the no label. These are the same codes the discount
 * reply writes.
 */
package com.zalrotro.user.applymaster;

import com.zalrotro.R;
import com.zalrotro.common.view.IosLikeToggleButton;
import com.zalrotro.common.view.ToggleCheckedListener;

class ApplyInfoStep2FreeSwitchListener implements ToggleCheckedListener{
    final ApplyInfoStep2Activity activity;

    ApplyInfoStep2FreeSwitchListener(ApplyInfoStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(IosLikeToggleButton buttonView, boolean isChecked) {
        if(isChecked){
            activity.discountType = "1";
            activity.mFirstFreeText.setText(R.string.apply_free_yes);
        }else{
            activity.discountType = "0";
            activity.mFirstFreeText.setText(R.string.apply_free_no);
        }
    }
}
