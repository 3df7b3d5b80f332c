/*
 * Sign-up form. The send-code button validates only the phone number and requests an SMS code;
 * SmsCodeCallback then starts the countdown on that button through countdownHandler. The register
 * button validates phone, code and password and posts them; SignupCallback then stores the account
 * through saveLoginInfo and opens ImproveDataActivity. validateInput both checks the inputs and
 * copies them into the fields that signup and saveLoginInfo read.
 */
package com.zalrotro.user.regist;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.base.BaseFragment;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.utilis.ProcessUtils;
import com.zalrotro.common.utilis.Validator;
import com.zalrotro.common.web.WebActivity;
import com.zalrotro.user.model.UserMode;
import com.zalrotro.yunxin.YunxinManager;

/**
 * 注册
 */
public class RegisterFragment extends BaseFragment {
    private EditText phoneInput;

    private EditText inviteCodeInput;

    /**
     * Package-visible so SmsCodeCallback and CountdownHandler can change its text and whether it
     * can be clicked.
     */
    TextView sendCodeButton;

    private EditText smsCodeInput;

    private EditText passwordInput;

    private TextView agreementLink;
    private String phone;
    private String smsCode;
    private String password;
    private String inviteCode;
    /**
     * Created with the fragment. SmsCodeCallback posts the first countdown message to it, and
     * CountdownHandler posts each following one.
     */
    Handler countdownHandler = new CountdownHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView =
                View.inflate(activity, R.layout.user_register_layout, null);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        phoneInput = (EditText) rootView.findViewById(R.id.phone_input);
        inviteCodeInput = (EditText) rootView.findViewById(R.id.improve_name_input);
        smsCodeInput = (EditText) rootView.findViewById(R.id.sms_code_input);
        passwordInput = (EditText) rootView.findViewById(R.id.password_input);
        agreementLink = (TextView) rootView.findViewById(R.id.agreement_link);
        sendCodeButton = (TextView) rootView.findViewById(R.id.send_code_btn);
        sendCodeButton.setOnClickListener(this);
        rootView.findViewById(R.id.register_btn).setOnClickListener(this);
        agreementLink.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.register_btn:
                String message = validateInput(false);
                // validateInput returns "0" for valid input and an error text otherwise. By this
                // point phone, smsCode and password have been refreshed from the inputs.
                if ("0".equals(message)) {
                    signup(phone, smsCode, password);
                    ProcessUtils.hideSoftInputFromWindow(v);
                } else {
                    new MessageToast().show(message);
                }
                break;
            case R.id.agreement_link:
                WebActivity.startWebActivity(getActivity(), "http://app.example/portal/homes/registration");
                break;
            case R.id.send_code_btn:
                // Only the phone is checked here, so an empty code or password does not block
                // sending a code.
                message = validateInput(true);
                if ("0".equals(message)) {
                    requestSmsCode(phone, "1");
                    hideKeyboard();
                } else {
                    new MessageToast().show(message);
                }
                break;
        }
    }

    private void requestSmsCode(String phone, String type) {
        NetRequest smsCodeRequest = new NetRequest("https://app.example/transaction_app/sessions/get_sms_code",
                new Object[]{"phone_number", phone, "type", type});
        smsCodeRequest.finishListener = new SmsCodeCallback(this);
        new ProgressDialog(activity).startControl(smsCodeRequest, "获取验证码");
    }

    private void signup(String phone, String smsCode, String password) {
        NetRequest registerRequest = new NetRequest(Request.Method.POST, "https://app.example/transaction_app/sessions/signup",
                new Object[]{"phone_number", phone, "captcha", smsCode, "password", password});
        registerRequest.finishListener = new SignupCallback(this);
        new ProgressDialog(activity).startControl(registerRequest, "正在注册");
    }

    /**
     * Checks run in a fixed order and stop at the first failure, returning its message; "0" means
     * all checks passed. Each value is trimmed and stored in its field as it is read.
     */
    private String validateInput(boolean isCode) {

        inviteCode = inviteCodeInput.getText().toString().trim();
        //Is phone number ok
        phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            return getString(R.string.register_error_3);
        }

        // For example, a trimmed value of ten digits fails here before isMobileNO is asked.
        if (phone.length() != 11) {
            return getString(R.string.register_error_1);
        }

        if (!Validator.isMobileNO(phone)) {
            return getString(R.string.register_error_2);
        }
        // A code request stops after the phone checks, leaving smsCode and password as they were.
        if (isCode)
            return "0";
        //Is sms code ok
        smsCode = smsCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            return "验证码不能为空";
        }

        //Is password ok
        password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            return getString(R.string.register_error_5);
        }
        // Length must be 6 to 16 inclusive, then letters and digits only. "abc123" passes, "abc12"
        // fails on length, and "abc 123" fails the pattern.
        if (!(password.length() >= 6 && password.length() <= 16)) {
            return getString(R.string.register_error_7);
        }

        if (!password.matches("[A-Za-z0-9]+")) {
            return getString(R.string.register_error_9);
        }



        return "0";
    }

    /**
     * Called by SignupCallback after a successful sign-up. phone comes from the last validateInput
     * call. Identity is stored as "0" in both the prefs and the session before
     * YunxinManager.doLogin runs with the returned name and random string.
     */
    void saveLoginInfo(UserMode model) {
        UserPrefs.setUserID(model.user_id);
        UserPrefs.setFace(model.profile_image_url);
        UserPrefs.sethxID(model.easemob_name);
        UserPrefs.sethxpass(model.random_string);
        UserPrefs.setUserPhone(phone);
        UserPrefs.setIdentity("0");
        UserSession.getInstance().identity = "0";
        YunxinManager.getInstance().doLogin(model.easemob_name, model.random_string);
    }
}
