/*
 * Phone-and-password sign-in form. bindViews runs from onActivityCreated, once the view exists,
 * and wires the sign-in and forgot-password buttons. A sign-in click hides the keyboard and
 * validates the inputs, storing them in the phone and password fields. It then posts them to the
 * signin endpoint behind a progress dialog, with LoginCallback as the listener. saveUserInfo
 * copies a returned user into UserPrefs and the UserSession singleton and starts the Yunxin login.
 * The static saveLoginUser reaches it from outside the class.
 */
package com.zalrotro.user.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.base.BaseFragment;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.utilis.KeyboardUtils;
import com.zalrotro.common.utilis.ValidatorUtils;
import com.zalrotro.user.FindPasswdActivity;
import com.zalrotro.user.model.UserMode;
import com.zalrotro.yunxin.YunxinManager;

/**
 * 登录
 */

public class LoginFragment  extends BaseFragment {
    private EditText passwordEdit;
    private EditText phoneEdit;
    private String phone;
    private String password;
    private TextView tipView;
    Activity hostActivity;
    String targetClass;

    /**
     * 供登录回调保存用户信息
     */
    static void saveLoginUser(LoginFragment fragment, UserMode user) {
        // Static so that package classes holding only a fragment reference can call the private
        // saveUserInfo.
        fragment.saveUserInfo(user);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.en_fragment_login, null);
    	// Reads the targetClass extra of the host activity's intent; it is null when the extra is
    	// absent.
    	targetClass = getActivity().getIntent().getStringExtra("targetClass");
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	hostActivity = getActivity();
        // getView() returns the view built in onCreateView, so binding can wait until the host
        // activity is attached.
        bindViews(getView());
    }

    private void bindViews(View view) {
        phoneEdit = (EditText) view.findViewById(R.id.phone);
        passwordEdit = (EditText) view.findViewById(R.id.password);
        // The view with id register is the sign-in button; onClick sends it through validation and
        // login.
        view.findViewById(R.id.register).setOnClickListener(this);
        tipView = (TextView) view.findViewById(R.id.tip);
        view.findViewById(R.id.forgetPassWord).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
    	super.onClick(v);
        switch (v.getId()) {
            case R.id.register:
                KeyboardUtils.hideSoftInputFromWindow(v);
                String prompt = validateInput();
                // validateInput returns the sentinel "0" on success and a message otherwise. Any
                // other string is shown as a toast and sign-in stops.
                if (!"0".equals(prompt)) {
                    new MessageToast().show(prompt);
                    return;
                }
                // Uses the phone and password fields that validateInput has just set, not fresh
                // reads of the inputs.
                login(phone, password);
                break;
            case R.id.forgetPassWord:
                // activity is inherited from the base fragment, not the hostActivity field set
                // here.
                activity.startActivity(new Intent(activity, FindPasswdActivity.class));
                break;
        }
    }

	

	/**
     * 登录
     */
    private void login(String phone, String password) {
        // Parameters are passed as alternating name and value entries in one array.
        NetRequest request = new NetRequest("https://app.example/transaction_app/sessions/signin",
                new Object[]{
                        "phone_number", phone,
                        "password", password
                });
        // The callback is attached before the dialog starts the request, so the reply reaches
        // LoginCallback.
        request.finishListener = new LoginCallback(this);
        new ProgressDialog(activity).startControl(request,
                "正在登录...");
    }


	  /**
     * 校验输入信息
     * @return 错误提示，通过时为"0"
     */
    private String validateInput() {
        // The phone is not trimmed, so a leading space counts toward the 11-character check.
        phone = phoneEdit.getText().toString();
        if (phone == null 
        		|| "".equals(phone)) {
            return getString(R.string.en_phone_hint);
        }else if (phone.length() != 11) {
            return getString(R.string.en_phone_number_break);
        }else if (!ValidatorUtils.isMobileNO(phone)) {
            return getString(R.string.en_phone_number_break);
        }
        password = passwordEdit.getText().toString();
        if (password == null 
        		|| "".equals(password)) {
            return getString(R.string.en_password_hint);
        }else if (password.length() < 6 || password.length() > 16) {
            return getString(R.string.en_password_break);
        }else if (!password.matches("[A-Za-z0-9`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……& ;*（）——+|{}【】‘；：”“’。，、？]+")) {
            return getString(R.string.en_password_or_phone_break);
        }
        return "0";
    }
    
    /**
     * 保存用户信息
     */
    private void saveUserInfo(UserMode user) {
    	UserPrefs.setUserID(user.user_id);
    	UserPrefs.setFace(user.profile_image_url);
    	UserPrefs.setUserName(user.name);
    	UserPrefs.sethxID(user.easemob_name);
    	UserPrefs.sethxpass(user.random_string);
    	UserPrefs.setUserType(user.type);
    	UserPrefs.setSex(user.sex);
		UserPrefs.setCity(user.city);
		UserPrefs.setCountry(user.country);
		UserPrefs.setCareer(user.identity);
		UserPrefs.setIntroduction(user.career);
		UserPrefs.setNickName(user.nickname);
		// The saved phone is the one typed and stored by validateInput, not a field of the
		// returned user.
		UserPrefs.setUserPhone(phone);
        UserSession se = UserSession.getInstance();
        // user.type must be non-null. The string "true" maps to identity 1 and any other value to
        // 0, stored in both prefs and the session.
        if(user.type.equals("true")) {
        	se.identity = ( "1" );
        	UserPrefs.setIdentity("1");
        }else {
        	UserPrefs.setIdentity("0");
        	se.identity = ( "0" );
        }
        se.userId = (user.user_id);
        se.face = (user.profile_image_url);
        se.userName = (user.name);
        se.hxId = (user.easemob_name);
        // The Yunxin login uses the same easemob_name and random_string that were just stored as
        // the hx ID and password.
        YunxinManager.getInstance().doLogin(user.easemob_name, user.random_string);
    }
  
}
