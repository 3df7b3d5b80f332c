package com.zalrotro.yunxin.session.avchat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.yunxin.session.avchat.AVChatManager2;
import com.zalrotro.yunxin.session.avchat.goog.ToggleController;
import com.zalrotro.yunxin.session.avchat.goog.ToggleState;

/**
 * The call screen. An outgoing call is placed at once; an incoming one waits for accept. Mute and
 * speaker stay disabled until a call is up. A call that cannot be placed or accepted leaves the
 * screen on the not-connected text, and hang-up closes it. Closing the screen while a call is
 * placed or ringing hangs it up.
 */
public class AVChatActivity extends BaseActivity {

    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_CALL_TYPE = "call_type";
    private static final String KEY_INCOMING = "incoming";
    private static final String KEY_SOURCE = "source";

    /**
     * An incoming call, from the call observer. The context may be the application, so the screen
     * opens in a new task.
     */
    public static void launch(Context context, AVChatData data, int source) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, data.getAccount());
        intent.putExtra(KEY_CALL_TYPE, data.getChatType());
        intent.putExtra(KEY_INCOMING, true);
        intent.putExtra(KEY_SOURCE, source);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * An outgoing call to account.
     */
    public static void start(Context context, String account, AVChatType callType) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_CALL_TYPE, callType);
        context.startActivity(intent);
    }

    TextView statusText;
    View acceptButton;
    ToggleController muteToggle;
    ToggleController speakerToggle;
    View muteView;
    View speakerView;

    /**
     * True while a call is placed, ringing or up, so that closing the screen hangs it up.
     */
    boolean inCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avchat);
        setTitle(getString(R.string.avchat_audio_call));

        String account = getIntent().getStringExtra(KEY_ACCOUNT);
        AVChatType callType = (AVChatType) getIntent().getSerializableExtra(KEY_CALL_TYPE);
        boolean incoming = getIntent().getBooleanExtra(KEY_INCOMING, false);

        ((TextView) findViewById(R.id.avchat_name)).setText(
                NimUserInfoCache.getInstance().getUserDisplayName(account));
        statusText = (TextView) findViewById(R.id.avchat_status);
        acceptButton = findViewById(R.id.avchat_accept);
        acceptButton.setOnClickListener(this);
        findViewById(R.id.avchat_hangup).setOnClickListener(this);

        AVChatToggleListener toggleListener = new AVChatToggleListener(this);
        muteView = findViewById(R.id.avchat_mute);
        speakerView = findViewById(R.id.avchat_speaker);
        muteToggle = new ToggleController(muteView, ToggleState.DISABLE, toggleListener);
        speakerToggle = new ToggleController(speakerView, ToggleState.DISABLE, toggleListener);

        AVChatManager2.getInstance().setAVChatting(true);
        if (incoming) {
            inCall = true;
            statusText.setText(R.string.avchat_incoming);
        } else {
            acceptButton.setVisibility(View.GONE);
            statusText.setText(R.string.avchat_calling);
            AVChatManager.getInstance().call(account, callType, new AVChatCallCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.avchat_accept:
                acceptButton.setVisibility(View.GONE);
                statusText.setText(R.string.avchat_connecting);
                AVChatManager.getInstance().accept(new AVChatAcceptCallback(this));
                break;
            case R.id.avchat_hangup:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The outgoing call was placed and waits for the other side.
     */
    final void onCallPlaced() {
        inCall = true;
        statusText.setText(R.string.avchat_waiting);
        muteToggle.enable();
        speakerToggle.enable();
    }

    /**
     * The incoming call was accepted and is up.
     */
    final void onCallAccepted() {
        statusText.setText(R.string.avchat_in_call);
        muteToggle.enable();
        speakerToggle.enable();
    }

    /**
     * No call could be made: the screen says so and waits for hang-up.
     */
    final void onNotConnected() {
        inCall = false;
        acceptButton.setVisibility(View.GONE);
        statusText.setText(R.string.avchat_not_connected);
        muteToggle.disable(false);
        speakerToggle.disable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (inCall) {
            inCall = false;
            AVChatManager.getInstance().hangUp(new AVChatHangUpCallback());
        }
        AVChatManager2.getInstance().setAVChatting(false);
    }
}
