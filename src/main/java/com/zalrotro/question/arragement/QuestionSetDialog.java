/*
 * Full-screen dialog fragment with a WeChat bind button and a "keep" button that closes it. When
 * its view is created it requests the tip text for genre "7", and the reply goes to
 * QuestionSetTextCallback. The bind button starts UMeng OAuth for WeChat with
 * QuestionSetTokenAuthListener. bindPayAction posts account details and tokens behind a progress
 * dialog, with the reply going to QuestionSetServerCallback.
 */
package com.zalrotro.question.arragement;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
public class QuestionSetDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Neither token, nor bankCardHelper, is assigned anywhere in this class, so each is null until
     * other code sets it.
     */
    String accessToken;
    String refreshToken;

    UMShareAPI shareApi;
    DialogBuilder bankCardHelper;
    TextView titleView;
    TextView tipView;
    /**
     * Both listeners are built at field initialization with this fragment; only oauthListener is
     * used within this class.
     */
    private UMAuthListener oauthListener = new QuestionSetTokenAuthListener(this);
    UMAuthListener authListener = new QuestionSetBindAuthListener(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme_Black with STYLE_NORMAL gives the dialog a full-screen window. shareApi is taken
        // here, while the activity is attached and before any click can use it.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black);
        shareApi = UMShareAPI.get(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quesition_set_dialog,
                container);

        // This runs in onCreateView, before DialogFragment puts the view into the dialog, which
        // requestWindowFeature requires. The transparent background lets the layout's own
        // background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView.findViewById(R.id.bind_weixin_btn).setOnClickListener(this);
        rootView.findViewById(R.id.keep).setOnClickListener(this);
        titleView = (TextView) rootView.findViewById(R.id.my_answer);
        tipView = (TextView) rootView.findViewById(R.id.tip);
        // The views are found before the tip request starts, so its callback can already reach
        // titleView and tipView.
        getTipRequest("7");
        return rootView;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_weixin_btn:
                // The OAuth result is delivered to oauthListener, not to authListener.
                shareApi.doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, oauthListener);
                break;
            case R.id.keep:
                dismiss();
            default:
                break;
        }
    }


    /**
     * Maps bankNumber to card_number, accountName to user_name, bandName to bank_name,
     * identiyCardNumber to identity_no, type to type, bankUserName to real_name, and the two
     * tokens and OautFace to access_token, refresh_token and oauth_face.
     */
    public void bindPayAction(String bankNumber, String accountName,
                              String bandName, String identiyCardNumber, String bankUserName, int type, String tokenString, String refreshTokenString, String OautFace) {
        NetRequest request = new NetRequest("http://api.example/transaction_app/bank_accounts", "card_number", bankNumber,
                "user_name", accountName, "bank_name", bandName,
                "identity_no", identiyCardNumber, "type", type, "real_name", bankUserName, "access_token", tokenString, "refresh_token", refreshTokenString, "oauth_face", OautFace);
        // The request is built without a method argument, and ProgressDialog starts it.
        request.finishListener = new QuestionSetServerCallback(this);
        new ProgressDialog(getActivity()).startControl(request);
    }

    /**
     * GET request for the arrangement tips of one genre, started without a progress dialog;
     * QuestionSetTextCallback receives the reply.
     */
    public void getTipRequest(String genre) {
        NetRequest request = new NetRequest(
                Request.Method.GET,
                "http://api.example/transaction_app/arrangement_tips?" + "genre="+genre + "&");
        request.finishListener = new QuestionSetTextCallback(this);
        request.startVolley();
    }


}
