// Stand-in for Alipay's com.alipay.sdk.app.PayTask (billing service). There is no Alipay cashier
// here: every payment ends cancelled by the user (resultStatus 6001), so no order is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={};result={}";
    }
}
