/*
 * Runs the settings screen. The sound and vibrate toggles start from UserPrefs, and the phone
 * number is shown and re-read when BindPhoneActivity returns OK. Logout is only offered with a
 * session token. The update check sends a request whose reply comes back to serverFinish, which
 * either shows a toast or shows CheckVersionDialog with this activity as its listener. Its confirm
 * button reaches fClick1, which opens the stored apkUrl. Logout sends a DELETE request whose reply
 * goes to SetLogoutCallback.
 */
package com.zalrotro.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.zalrotro.R;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.base.ActivityStack;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.view.IosLikeToggleButton;
import com.zalrotro.home.CheckVersionDialog;
import com.zalrotro.home.UpdateClickListener;
import com.zalrotro.yunxin.config.StatusConfigStore;

public class SetActivity extends BaseActivity implements UpdateClickListener {


    private IosLikeToggleButton soundToggle;
    private IosLikeToggleButton vibrateToggle;
    private TextView logoutButton;
    private TextView phoneText;

    /**
     * forceUpdate and apkUrl are filled in by serverFinish, then read when the dialog is built and
     * when fClick1 opens the download link.
     */
    private boolean forceUpdate;
    private String apkUrl;
    StatusBarNotificationConfig notificationConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 绑定布局
         */
        setContentView(R.layout.activity_set);
        setTitle("系统设置");

        notificationConfig = StatusConfigStore.getStatusConfig();
        soundToggle = (IosLikeToggleButton) findViewById(R.id.sound_toggle);
        vibrateToggle = (IosLikeToggleButton) findViewById(R.id.vibrate_toggle);
        logoutButton = (TextView) findViewById(R.id.logout_btn);
        phoneText = (TextView) findViewById(R.id.set_user_phone);

        logoutButton.setOnClickListener(this);
        // With no token there is no session to sign out of, so the button is hidden rather than
        // left to do nothing.
        if (TextUtils.isEmpty(UserSession.getInstance().token)) {
            logoutButton.setVisibility(View.GONE);
        }
        findViewById(R.id.btn_check_update).setOnClickListener(this);
        findViewById(R.id.btn_change_phone_num).setOnClickListener(this);

        phoneText.setText(UserPrefs.getUserPhone());
        soundToggle.setChecked(UserPrefs.getSound());
        vibrateToggle.setChecked(UserPrefs.getVibrate());
        // The listeners are attached after the initial setChecked calls, so restoring the saved
        // values cannot reach them.
        soundToggle.setOnCheckedChangeListener(new SetRingToggleListener(this));
        vibrateToggle.setOnCheckedChangeListener(new SetVibrateToggleListener( this));
    }

    @Override
    public void onClick(View v) {
        StatusConfigStore.getStatusConfig();
        super.onClick(v);
        switch (v.getId()) {

            case R.id.btn_check_update:
                requestNeedUP();
                break;
            case R.id.btn_change_phone_num:
                Intent intent = new Intent(SetActivity.this, BindPhoneActivity.class);
                intent.putExtra("show_phone",true);
                // Request code 1 starts the phone change; onActivityResult refreshes the phone
                // text on any RESULT_OK, whatever the request code.
                startActivityForResult(intent,1);
                break;
            case R.id.logout_btn:

                // The token is checked again at click time, so sign-out is only sent while a
                // session exists.
                if (!TextUtils.isEmpty(UserSession.getInstance().token))
                    outLgin();
                break;

        }
    }

    /**
     * 版本检测
     */

    public void requestNeedUP() {
        NetRequest request = new NetRequest(Request.Method.GET,
                "http://app.example/transaction_app/app_versions?", new Object[0]);
        // This activity is the finish listener, so the reply lands in serverFinish after
        // ProgressDialog runs the request.
        request.finishListener = this;
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.startControl(request);

    }

    @SuppressLint("NewApi")
    @Override
    public void serverFinish(ServerResult result) {
        // When the result is not marked to continue, neither the dialog nor the toast is shown.
        if (!result.isContinue) return;
        boolean hasUpdate = result.bodyData.optBoolean("update");
        result.bodyData.optString("update_log");
        // apkUrl is stored even when no update is offered; it only matters once the dialog's
        // confirm button reaches fClick1.
        apkUrl = result.bodyData.optString("path");
        if (hasUpdate) {
            // require_flag defaults to false, so a reply without it yields an optional update.
            forceUpdate = result.bodyData.optBoolean("require_flag", false);

            String title = result.bodyData.optString("title");
            // optString returns an empty string for a missing key, so both an absent and an empty
            // title fall back to the default label.
            if (TextUtils.isEmpty(title)) {
                title = "更新提示";
            }
            CheckVersionDialog dialog = new CheckVersionDialog(title, forceUpdate);

            // Presses on the dialog's buttons come back through this listener to fClick1.
            dialog.listener = this;
            dialog.show(getSupportFragmentManager(), "");

        } else {
            MessageToast messageToast = new MessageToast();
            messageToast.show("已经是最新版本");
        }

    }





    @Override
    public void fClick1(int code) {
        switch (code) {
            // Only the confirm id is handled; it sends a VIEW intent for apkUrl, so whichever app
            // handles that URI opens it.
            case R.id.sure_update:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(apkUrl);
                intent.setData(content_url);
                ActivityStack.getInstance().getCurrentActivity().startActivity(intent);
                break;

        }
    }

    public void outLgin() {
        NetRequest request = new NetRequest(Request.Method.DELETE,
                "http://app.example/transaction_app/sessions/sign_out", new Object[0]);
        // This request is sent directly with startVolley, not through a ProgressDialog as in the
        // update check; SetLogoutCallback gets this activity and handles the reply.
        request.finishListener =new SetLogoutCallback(this);
        request.startVolley();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned Intent is not read; the new number is taken from UserPrefs.
        if (resultCode == RESULT_OK) {
            phoneText.setText(UserPrefs.getUserPhone());
        }
    }
}
