/*
 * Screen for linking a WeChat account as a payout account. On creation it scans the cards passed
 * in the "data" extra. If any card has type 2, it shows that account's name on a disabled button.
 * Otherwise, tapping the button starts a WeChat OAuth through UMShareAPI. WeChatAuthListener then
 * stores the returned tokens here and requests the profile with wechatInfoListener. bindPayAction
 * posts account details and tokens to the bank_accounts endpoint. A tip request with genre "6" is
 * sent on creation. The title bar's right button opens the content text in a description screen.
 */
package com.zalrotro.user.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.view.CustomButton;
import com.zalrotro.user.BalanceDescriptionActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class BindWeChatActivity extends BaseActivity {

    /**
     * Set to true when a type-2 card is found in the passed list.
     */
    private boolean isBound;
    UMShareAPI shareApi;
    DialogBuilder verifyHelper;

    TextView bindHint;
    CustomButton bindButton;
    boolean tag;

    private ArrayList<BindCardModel> bindCards = new ArrayList<>();
    private UMAuthListener authListener = new WeChatAuthListener(this);
    UMAuthListener wechatInfoListener = new BindWeChatAuthListener(this);
    /**
     * Filled by WeChatAuthListener after a successful OAuth and before the profile lookup; null
     * until then.
     */
    String accessToken;
    String refreshToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_we_chat);
        setTitle(R.string.title_bind_wechat);
        titleFragment.setrightTitle(getString(R.string.title_arrangement));
        shareApi = UMShareAPI.get(this);

        bindHint = (TextView) findViewById(R.id.bind_wechat_hint);
        bindButton = (CustomButton) findViewById(R.id.bind_wechat_button);
        bindButton.setOnClickListener(this);

        // Missing extras fall back to false for tag and null for target.
        tag = getIntent().getBooleanExtra("tag", false);
        target = getIntent().getStringExtra("target");

        // getParcelableArrayListExtra returns null when the extra is absent, hence the null check.
        // The initial empty list is replaced either way.
        bindCards = getIntent().getParcelableArrayListExtra("data");
        if (bindCards != null && bindCards.size() > 0) {
            for (BindCardModel card : bindCards) {
                // A type-2 card counts as the bound WeChat account. Each match rewrites the
                // button, so with several matches the last card's name is shown.
                if (card.getType() == 2) {
                    isBound = true;
                    bindHint.setVisibility(View.GONE);
                    bindButton.setText(getString(R.string.bind_wechat_name, card.getUser_name()));
                    // Disabling the button keeps onClick from starting a second OAuth for an
                    // account already bound.
                    bindButton.setEnabled(false, R.drawable.button_positive_disable);
                }
            }
        }

        // The reply goes to BindWeChatArrangementCallback. Until content is set, opening the
        // description passes a null "content" extra.
        getTipRequest("6");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bind_wechat_button:
                // The OAuth result arrives at authListener (WeChatAuthListener), which saves the
                // tokens and then asks for the profile.
                shareApi.doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
        }
    }

    @Override
    public void fClick(int id) {
        super.fClick(id);
        switch (id) {
            case R.id.right_text:
                Intent descriptionIntent = new Intent(this, BalanceDescriptionActivity.class);
                descriptionIntent.putExtra("content", content);
                descriptionIntent.putExtra("title", getString(R.string.title_arrangement));
                descriptionIntent.putExtra("is_format", false);
                startActivity(descriptionIntent);
                break;
        }
    }

    /**
     * All arguments are sent as alternating key/value pairs in the Object array, with payType as
     * an int. BindWeChatResultCallback receives accountName along with the reply.
     */
    public void bindPayAction(String accountNumber, String accountName, String bankName,
                              String personID, String realName, int payType, String accessToken, String refreshToken, String wechatTag) {
        NetRequest bindRequest = new NetRequest("https://api.example/transaction_app/bank_accounts",
                new Object[]{"card_number", accountNumber, "user_name", accountName, "bank_name", bankName,
                "identity_no", personID, "type", payType, "real_name", realName, "access_token", accessToken,
                "refresh_token", refreshToken, "oauth_face", wechatTag});
        bindRequest.finishListener = new BindWeChatResultCallback(this, accountName);
        bindRequest.startVolley();
    }

    public void getTipRequest(String tipType) {
        // GET with an empty parameter array; tipType is concatenated unencoded into the query.
        NetRequest tipRequest = new NetRequest(Request.Method.GET, "http://api.example/transaction_app/arrangement_tips?genre=" + tipType + "&", new Object[0]);
        tipRequest.finishListener = new BindWeChatArrangementCallback(this);
        tipRequest.startVolley();
    }

    /**
     * Holds the arrangement tip text passed to BalanceDescriptionActivity from the right title
     * button.
     */
    String content;
    String target;
}
