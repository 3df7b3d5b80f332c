/*
 * Full-screen dialog fragment offering WeChat binding and an add button that opens a secondary
 * confirm dialog. It requests the tip for genre "8" as soon as its view is created. The confirm
 * dialog is built once and then reused, and its four buttons send clicks back into this fragment's
 * onClick, where each one closes it. btn_pay also closes the fragment. bindPayAction posts account
 * details and tokens, with the reply going to IdentityCardServerCallback.
 */
package com.zalrotro.question.arragement;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.user.bankcard.DialogBuilder;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

@SuppressLint("NewApi")
public class SetIdentityCardDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Neither token, nor bankCardHelper, is assigned within this class, so each stays null until
     * other code sets it.
     */
    String accessToken;
    String refreshToken;
    /**
     * Null until the first showDialog. The btn_sure, btn_repay, btn_pay and btn_state cases can
     * only fire from buttons inside it, so confirmDialog is set by then.
     */
    private Dialog confirmDialog;
    UMShareAPI shareApi;
    DialogBuilder bankCardHelper;
    TextView titleView;
    TextView tipView;
    private View rootView;
    /**
     * oauthListener receives the WeChat OAuth result. authListener is package-visible and not used
     * within this class.
     */
    private UMAuthListener oauthListener = new IdentityCardTokenAuthListener(this);
    UMAuthListener authListener = new IdentityCardBindAuthListener(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme_Black with STYLE_NORMAL gives a full-screen window. shareApi must be set here,
        // before the bind button can be clicked.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black);
        shareApi = UMShareAPI.get(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the returned view is the layout's own root, and
        // DialogFragment places it into the dialog itself.
        rootView = inflater.inflate(R.layout.fragment_identitycard,
                null);
        rootView.findViewById(R.id.bind_weixin_btn).setOnClickListener(this);
        rootView.findViewById(R.id.add_bunk).setOnClickListener(this);
        titleView = (TextView) rootView.findViewById(R.id.my_answer);
        tipView = (TextView) rootView.findViewById(R.id.tip);
        // Both window calls come before DialogFragment sets the dialog's content, which
        // requestWindowFeature requires.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Views are looked up before the tip request starts, so IdentityCardTextCallback can
        // already reach titleView and tipView.
        getTipRequest("8");
        return rootView;
    }

    /**
     * One handler serves both the fragment's buttons and the confirm dialog's buttons, which are
     * told apart only by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_weixin_btn:
                shareApi.doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, oauthListener);
                break;
            case R.id.add_bunk:
                showDialog();
                break;
            case R.id.btn_sure:
                confirmDialog.dismiss();
                break;
            case R.id.btn_repay:
                confirmDialog.dismiss();
                break;
            // btn_pay is labelled with bank_card_check by showDialog, and it is the only button
            // that closes this fragment as well as the confirm dialog.
            case R.id.btn_pay:
                confirmDialog.dismiss();
                dismiss();
                break;
            case R.id.btn_state:
                confirmDialog.dismiss();
                break;
            default:
                break;
        }
    }

    public void showDialog() {
        // Built on the first call only. Later calls show the same dialog with the same texts and
        // listeners.
        if (confirmDialog == null) {
            confirmDialog = new Dialog(getActivity(), R.style.dialog_style);
            confirmDialog.setCanceledOnTouchOutside(true);
            Window window = confirmDialog.getWindow();
            // A fresh LayoutParams replaces the window's attributes, making the dialog full width
            // and as tall as its content.
            WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            // The content must be set before findViewById, because the lookups below search this
            // layout.
            confirmDialog.setContentView(R.layout.dialog_after_share);
            TextView tvTips = (TextView) confirmDialog.findViewById(R.id.tv_tips);
            // The tips text is set to the payment_successfully resource, btn_pay is relabelled
            // bank_card_check and btn_repay is relabelled cancel.
            tvTips.setText(R.string.payment_successfully);
            Button btnPay = (Button) confirmDialog.findViewById(R.id.btn_pay);
            Button btnRecharge = (Button) confirmDialog.findViewById(R.id.btn_repay);
            btnPay.setText(R.string.bank_card_check);
            btnRecharge.setText(R.string.cancle);
            btnPay.setOnClickListener(this);
            btnRecharge.setOnClickListener(this);
            confirmDialog.findViewById(R.id.btn_state).setOnClickListener(
                    this);
            confirmDialog.findViewById(R.id.btn_sure).setOnClickListener(this);
        }
        // Each call shows the dialog, whether it was just built or reused.
        confirmDialog.show();
    }


    /**
     * Uses the same field mapping as in QuestionSetDialog; ProgressDialog starts the request, and
     * IdentityCardServerCallback receives the reply.
     */
    public void bindPayAction(String bankNumber, String accountName,
                              String bandName, String identiyCardNumber, String bankUserName, int type, String tokenString, String refreshTokenString, String OautFace) {
        NetRequest request = new NetRequest("http://api.example/transaction_app/bank_accounts", "card_number", bankNumber,
                "user_name", accountName, "bank_name", bandName,
                "identity_no", identiyCardNumber, "type", type, "real_name", bankUserName, "access_token", tokenString, "refresh_token", refreshTokenString, "oauth_face", OautFace);
        request.finishListener = new IdentityCardServerCallback(this);
        new ProgressDialog(getActivity()).startControl(request);
    }

    /**
     * GET request for the tips of one genre, with no progress dialog; IdentityCardTextCallback
     * handles the reply.
     */
    public void getTipRequest(String genre) {
        NetRequest request = new NetRequest(
                Request.Method.GET,
                "http://api.example/transaction_app/arrangement_tips?" + "genre="+genre + "&");
        request.finishListener = new IdentityCardTextCallback(this);
        request.startVolley();
    }
}
