/*
 * Password reset screen. The user enters a phone number, requests an SMS code, then submits code
 * and new password. Both buttons run checkInput first. checkInput returns "0" when the input is
 * valid and a message otherwise, and as a side effect stores the phone, captcha and password
 * fields that the requests then read. Sending the code only needs a valid phone; resetting needs
 * all three fields. FindPasswdSendCodeCallback and FindPasswdResultCallback receive the server
 * replies.
 */
package com.zalrotro.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.utilis.ProcessUtils;
import com.zalrotro.common.utilis.Validator;

public class FindPasswdActivity extends BaseActivity {
    private EditText phoneEdit,captchaEdit,passwordEdit;

    TextView sendCodeText;
    /**
     * Filled by checkInput; only valid to read right after it returned "0".
     */
    private String phone,captcha,password;
    Handler handler = new FindPasswdCountdownHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initViews();
        setTitle("密码重置");
    }
    /**
     * 初始化界面对象
     */
    private void initViews() {
        phoneEdit=(EditText)findViewById(R.id.input_phone);
        captchaEdit=(EditText)findViewById(R.id.input_captcha);
        passwordEdit=(EditText)findViewById(R.id.input_new_password);
        findViewById(R.id.reset_password).setOnClickListener(this);
        sendCodeText=(TextView)findViewById(R.id.send_captcha);
        sendCodeText.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.send_captcha:{// 发送验证码
                // true limits the check to the phone number, since no code or password exists yet
                // at this step.
                String inputMsg = checkInput(true);// 验证数据
                if("0".equals(inputMsg)) {
                    // The phone passed here is the field just set by checkInput; "2" is sent as
                    // the code type.
                    sendSmsCode(phone, "2");
                    // The keyboard is hidden only on success, so on a validation toast the user
                    // can keep typing.
                    ProcessUtils.hideSoftInputFromWindow(v);
                }else {
                    new MessageToast().show(inputMsg);
                }
                break;
            }
            case R.id.reset_password:{// 确认重置密码
                String inputMsg = checkInput(false);
                if("0".equals(inputMsg)) {
                    resetPassword(phone,captcha,password);
                    ProcessUtils.hideSoftInputFromWindow(v);
                }else {
                    new MessageToast().show(inputMsg);
                }
                break;
            }
        }
    }
    /**
     * 请求发送验证码
     * @param phone 手机号
     * @param type 验证码类型
     */
    private void sendSmsCode(String phone,String type){
        String url="http://service.example/transaction_app/sessions/get_sms_code";
        // Parameters are given as alternating name/value arguments.
        NetRequest netRequest=new NetRequest(url , "phone_number" , phone , "type" , type);
        netRequest.finishListener=new FindPasswdSendCodeCallback(this);
        ProgressDialog builder=new ProgressDialog(context);
        builder.startControl(netRequest, "正在获取验证码...");
    }

    /**
     * 请求重置密码
     *
     * @param phone    手机号
     * @param captcha  验证码
     * @param password 密码
     */
    private void resetPassword(String phone, String captcha, String password) {
        String url = "http://service.example/transaction_app/sessions/reset_password";
        NetRequest netRequest = new NetRequest(url, "phone_number", phone, "captcha", captcha, "password", password);
        netRequest.finishListener = new FindPasswdResultCallback(this);
        ProgressDialog builder = new ProgressDialog(context);
        builder.startControl(netRequest, "正在加载...");
    }




    /**
     * Checks run in order and the first failure sets the message, so later fields are not read. An
     * 11-digit number failing isMobileNO returns the format message before the captcha is looked
     * at.
     */
    private String checkInput(boolean regSend) {
        String retStr = "0";

        // 手机号
        phone = phoneEdit.getText().toString();
        if(phone == null || "".equals(phone)){
            retStr = getString(R.string.sf_phone_empty);
        }else {
            // Length is checked before the pattern check, so a 10-digit entry gets the length
            // message, not the format one.
            if(phone.length() != 11) {
                retStr = getString(R.string.sf_phone_error);
            } else {
                if(!Validator.isMobileNO(phone)) {
                    retStr = getString(R.string.sf_phone_format_error);
                }else if (regSend){
                    return "0";
                }else{
                    captcha=captchaEdit.getText().toString();
                    if(captcha == null || "".equals(captcha)){
                        retStr = getString(R.string.sf_captcha_empty);
                    }else{
                        password = passwordEdit.getText().toString();
                        if(password == null || "".equals(password)){
                            retStr = getString(R.string.sf_password_empty);
                        }else{
                            // At least 8 characters, then only ASCII letters and digits.
                            // "abc12345" passes; "abc-1234" fails the format check.
                            if(password.length() < 8 )	{
                                retStr = getString(R.string.sf_password_too_short);
                            }else{
                                if (!password.matches("[A-Za-z0-9]+")) {
                                    retStr = getString(R.string.sf_password_format_error);
                                }
                            }
                        }
                    }
                }
            }
        }
        return retStr;
    }
}
