/*
 * Checks whether the current user may apply and then offers ways to apply. onCreate and each tap
 * on the status text run the same POST, and serverFinish reads can_apply_master from the reply.
 * When it is false, the status text changes to a waiting message. When it is true, a dialog
 * appears only once the user has tapped, so the check made on opening shows nothing. The dialog
 * offers a web page, the in-app info form and two close buttons, and each choice dismisses it.
 */
package com.zalrotro.user.applymaster;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.web.WebActivity;

/**
 * 马上成为前辈的提示界面
 */
public class ApplyZalrotroActivity extends BaseActivity {

    private TextView statusText;
    /**
     * Set by the first tap on the status text and never reset, so every later reply with
     * can_apply_master true shows the dialog.
     */
    private boolean applyClicked;
    /**
     * Built once by showDialog and reused on later calls.
     */
    private Dialog masterDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_zalrotro);
        setTitle(" 申请成为前辈");
        statusText = (TextView) findViewById(R.id.apply_status_02);
        statusText.setOnClickListener(this);
        applyRequest();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.apply_status_02:
                applyRequest();
                applyClicked = true;
                break;
            case R.id.apply_info_img_02:
                dismiss();
                break;
            case R.id.apply_info_img_01:
                dismiss();
                break;
            case R.id.apply_mobile:
                WebActivity.startWebActivity(context, "https://api.mentor-app.example/portal/seniority_applies/pc_apply");
                dismiss();
                break;
            case R.id.apply_info:
                //填写基本信息页面
                startActivity(ApplyInfoStep1Activity.class);
                dismiss();
                break;
        }
    }


    /**
     * A user whose userType is "1" gets an upgrade toast and no request is sent.
     */
    public void applyRequest() {
        String tourist = UserSession.getInstance().userType;
        if ("1".equals(tourist)) {
            MessageToast mt = new MessageToast();
            mt.show(R.string.upgrade_msg);
            return;
        }
        startControlRequest(Request.Method.POST, "https://api.mentor-app.example/transaction_app/users/user_seniority_info");
    }

    @Override
    public void serverFinish(ServerResult result) {
        // Replies without isContinue are ignored. optBoolean treats a missing can_apply_master as
        // false, which shows the waiting message.
        if (result.isContinue) {
            boolean canApply = result.bodyData.optBoolean("can_apply_master");
            if (canApply && applyClicked) {
                showDialog();
            } else if (!canApply) {
                statusText.setText("审核中，请等待");
                MessageToast mt = new MessageToast();
                mt.show("审核中，两个工作日内会得到答复！");
            }
        }
    }

    /**
     * On first use, builds the dialog at full width with wrap-content height and routes its four
     * buttons to onClick; later calls only show it again.
     */
    public void showDialog() {
        if (masterDialog == null) {
            masterDialog = new Dialog(this, R.style.MyApplyDialog);
            masterDialog.setCanceledOnTouchOutside(true);
            Window window = masterDialog.getWindow();
            WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            masterDialog.setContentView(R.layout.apply_msg_q);
            masterDialog.findViewById(R.id.apply_mobile).setOnClickListener(this);
            masterDialog.findViewById(R.id.apply_info).setOnClickListener(this);
            masterDialog.findViewById(R.id.apply_info_img_01).setOnClickListener(this);
            masterDialog.findViewById(R.id.apply_info_img_02).setOnClickListener(this);
        }
        masterDialog.show();
    }

    /**
     * Does nothing when the dialog was never built or is already hidden.
     */
    public void dismiss() {
        if (masterDialog != null) {
            if (masterDialog.isShowing()) {
                masterDialog.dismiss();
            }
        }
    }


}
