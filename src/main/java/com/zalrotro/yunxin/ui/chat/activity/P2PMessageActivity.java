package com.zalrotro.yunxin.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.order.detail.OrderDitailActivity;
import com.zalrotro.yunxin.session.avchat.activity.AVChatActivity;

/**
 * One-to-one chat: the kit's message list for one contact, an input and a send button, and one
 * button per action of the session customization. The tip rows of the list reach back here for
 * their call and order links.
 */
public class P2PMessageActivity extends BaseActivity {

    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_CUSTOMIZATION = "customization";

    public static void start(Context context, String account, SessionCustomization customization) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_CUSTOMIZATION, customization);
        context.startActivity(intent);
    }

    private String account;
    private EditText messageInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2p_message);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(NimUserInfoCache.getInstance().getUserDisplayName(account));

        showFragment(MessageFragment.newInstance(account), R.id.p2p_message_container);
        messageInput = (EditText) findViewById(R.id.p2p_message_input);
        findViewById(R.id.p2p_message_send).setOnClickListener(this);
        addActions();
    }

    private void addActions() {
        SessionCustomization customization =
                (SessionCustomization) getIntent().getSerializableExtra(EXTRA_CUSTOMIZATION);
        LinearLayout actionLayout = (LinearLayout) findViewById(R.id.p2p_action_layout);
        for (BaseAction action : customization.actions) {
            action.setContainer(new Container(this, account, SessionTypeEnum.P2P));
            Button button = new Button(this);
            button.setId(R.id.p2p_action);
            button.setText(action.getTitleId());
            button.setOnClickListener(new P2PActionClickListener(action));
            actionLayout.addView(button);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.p2p_message_send:
                sendText();
                break;
            default:
                break;
        }
    }

    /**
     * Blank input sends nothing. The message list shows a sent message once the IM store has it.
     */
    private void sendText() {
        String text = messageInput.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false)
                .setCallback(new P2PSendCallback(this));
        messageInput.setText("");
    }

    /**
     * The call link of a tip message: an audio call to this contact.
     */
    public void goCall() {
        AVChatActivity.start(this, account, AVChatType.AUDIO);
    }

    /**
     * The order link of a tip message opens that order.
     */
    public void reuqestOrderDitail(String orderId) {
        Intent intent = new Intent(this, OrderDitailActivity.class);
        intent.putExtra("id", orderId);
        startActivity(intent);
    }
}
