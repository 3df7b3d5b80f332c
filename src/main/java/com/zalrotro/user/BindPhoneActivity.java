/*
 * Lets the user bind a phone number or change an existing one. One control requests an SMS code
 * for the entered number. The other submits the number and code to the bind endpoint. Both
 * requests run through NetRequest under a ProgressDialog, and their results go to
 * BindPhoneGetCodeCallback and BindPhoneSubmitCallback. ButterKnife fills the view fields in
 * onCreate, so they are null before that. A 60-second countdown timer is created with the activity
 * and cancelled in onDestroy.
 */
package com.zalrotro.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.utilis.CheckUtils;

public class BindPhoneActivity extends BaseActivity {
    @Bind(R.id.phone)
    EditText mPhoneEdit;
    @Bind(R.id.identifying_code)
    EditText mIdentifyingCodeEdit;
    @Bind(R.id.register_get_code)
    TextView mRegisterGetCode;
    @Bind(R.id.show_phone)
    TextView mShowPhoneTv;
    @Bind(R.id.suibmit)
    Button mConfirmBtn;
    /**
     * Runs 60 000 ms in 1 000 ms ticks, so 60 ticks. It is built during field initialisation with
     * a reference to this activity.
     */
    CountDownTimer countDownTimer=new GetCodeCountDownTimer(this,60 * 1000,1000);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindphone);
        ButterKnife.bind(this);
        setTitle(R.string.bind_phone);
        // With show_phone true, the screen switches to modify mode and shows the stored phone, or
        // an empty string when none is stored.
        boolean isShowPhone = getIntent().getBooleanExtra("show_phone", false);
        if(isShowPhone){
            setTitle(R.string.modify_phone);
            mPhoneEdit.setHint(R.string.input_new_phone);
            mShowPhoneTv.setText(getString(R.string.your_phone,TextUtils.isEmpty(UserPrefs.getUserPhone())?"":UserPrefs.getUserPhone()));
            mShowPhoneTv.setVisibility(View.VISIBLE);
        }else{
            mShowPhoneTv.setVisibility(View.GONE);
        }
        // Both clicks reach onClick below, which lets BaseActivity handle the click first.
        mRegisterGetCode.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.suibmit:
                bindPhoneRequest();
                break;
            case R.id.register_get_code:
                // The code request is sent with type "1". The keyboard is hidden afterwards even
                // when an empty number stopped the request.
                sendSmsCode("1");
                hideKeyboard();
                break;
            default:
                break;
        }
    }
    private void sendSmsCode(String type) {
        String phone = mPhoneEdit.getText().toString().trim();
        // Only emptiness is checked here; the CheckUtils format check runs only on submit.
        if (TextUtils.isEmpty(phone)) {
            new MessageToast().show(R.string.input_phone);
            return;
        }
        NetRequest request = new NetRequest("https://api.example/transaction_app/sessions/get_sms_code",
                new Object[]{"phone_number", phone, "type", type});
        request.finishListener = new BindPhoneGetCodeCallback(this);
        new ProgressDialog(context).startControl(request, "获取验证码");
    }
    public void bindPhoneRequest() {
        String phone = mPhoneEdit.getText().toString().trim();
        String identifyingCode = mIdentifyingCodeEdit.getText().toString().trim();
        // Checks run in order and stop at the first failure, so each tap shows at most one toast:
        // empty phone, then bad format, then empty code.
        if (TextUtils.isEmpty(phone)) {
            new MessageToast().show(R.string.input_phone);
        } else if (!CheckUtils.isMobileNO(phone)) {
            new MessageToast().show(R.string.input_real_phone);
        } else if (TextUtils.isEmpty(identifyingCode)) {
            new MessageToast().show(R.string.input_identitying_code);
        } else {
            NetRequest request = new NetRequest("https://api.example/transaction_app/users/bind_phone",
                    new Object[]{"phone_number", phone, "captcha", identifyingCode});
            // The phone is handed to the submit callback so the callback still has it after the
            // request returns.
            request.finishListener = new BindPhoneSubmitCallback(this, phone);
            new ProgressDialog(context).startControl(request, getString(R.string.binding_phone));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending ticks so the timer does not outlive the activity.
        countDownTimer.cancel();
    }
}
