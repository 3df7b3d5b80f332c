/*
 * Applies the discount reply to the step-two screen. On success it parses the "discount" object
 * into a ThemeRuleModel and copies its description, rule text and type into the activity. The type
 * decides the free switch and its label: "1" checks the switch with the yes label, and any other
 * type leaves it unchecked with the no label. The free section is shown only when the rule's
 * can_free flag is set. A failed reply or a missing rule leaves the screen unchanged.
 */
package com.zalrotro.user.applymaster;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalrotro.R;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class ApplyInfoStep2DiscountCallback implements ServerFinishListener {
    final ApplyInfoStep2Activity activity;

    ApplyInfoStep2DiscountCallback(ApplyInfoStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        if (result.isContinue) {
            ThemeRuleModel rule = JSON.parseObject(result.bodyData.optString("discount"), ThemeRuleModel.class);
            if(rule!=null){
                activity.mFirstFreeDescription.setText(rule.getDescription());
                activity.balanceText = rule.getRule();
                // The switch is cleared before the type check, so only type "1" ends with it on.
                activity.mFreeSwitchBtn.setChecked(false);
                activity.discountType = rule.getType();
                if("1".equals(rule.getType())) {
                    activity.mFreeSwitchBtn.setChecked(true);
                    activity.mFirstFreeText.setText(R.string.apply_free_yes);
                }else{
                    activity.mFirstFreeText.setText(R.string.apply_free_no);
                }
                if(rule.isCan_free()){
                    activity.mFirstFreeLayout.setVisibility(View.VISIBLE);
                }else{
                    activity.mFirstFreeLayout.setVisibility(View.GONE);
                }
            }
        }

    }
}
