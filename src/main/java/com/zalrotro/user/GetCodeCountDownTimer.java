/*
 * Drives the countdown label of the bind-phone activity's get-code button: each tick writes the
 * seconds left into its text, and when time runs out the button is made clickable again and shows
 * its original label.
 */
package com.zalrotro.user;

import android.os.CountDownTimer;

import com.zalrotro.R;

class GetCodeCountDownTimer extends CountDownTimer {

    final BindPhoneActivity activity;

    GetCodeCountDownTimer(BindPhoneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.mRegisterGetCode != null)
            activity.mRegisterGetCode.setText(activity.getString(R.string.getcode_lable, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        if (activity.mRegisterGetCode != null) {
            activity.mRegisterGetCode.setClickable(true);
            activity.mRegisterGetCode.setText(R.string.register_getcode);
        }
    }
}
