/*
 * Renders a record of an audio or video call in the chat list. inflateContentView caches the icon
 * and duration views. bindContentView then chooses an icon and text color from the call type and
 * the message direction, and sets the label from the call state to a formatted duration or a
 * no-answer text.
 */
package com.zalrotro.yunxin.session.viewholder;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.zalrotro.R;

public class AVChatViewHolder extends MsgViewHolderBase {
    private ImageView icon;
    private TextView durationText;

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_avchat;
    }

    @Override
    protected void inflateContentView() {
        icon = (ImageView) findViewById(R.id.iv_avchat_icon);
        durationText = (TextView) findViewById(R.id.tv_duration_text);
    }

    @Override
    protected void bindContentView() {
        // With no attachment, both updates are skipped and the icon and text are left as they
        // were.
        if (message.getAttachment() != null) {
            updateIconAndColor();
            updateDurationText();
        }
    }

    private void updateIconAndColor() {
        AVChatAttachment attachment = (AVChatAttachment)message.getAttachment();

        // icon
        if (isReceivedMessage()) {
            // Any type other than AUDIO, video included, gets the video icon.
            if (attachment.getType() == AVChatType.AUDIO) {
                icon.setImageResource(R.drawable.message_avchat_left_audio_selector);
            } else {
                icon.setImageResource(R.drawable.message_avchat_left_video_selector);
            }

            durationText.setTextColor(context.getResources().getColor(R.color.color_black_ff2f2f2f));
        } else {
            if (attachment.getType() == AVChatType.AUDIO) {
                icon.setImageResource(R.drawable.message_avchat_right_audio_selector);
            } else {
                icon.setImageResource(R.drawable.message_avchat_right_video_selector);
            }

            durationText.setTextColor(Color.WHITE);
        }
    }

    private void updateDurationText() {
        // Starts empty, so any state other than the three cases below leaves the label blank.
        String content = "";
        AVChatAttachment attachment = (AVChatAttachment)message.getAttachment();
        switch (attachment.getState()) {
            case Success:
                // The attachment's duration is formatted for display by TimeUtil.secToTime.
                content = TimeUtil.secToTime(attachment.getDuration());
                break;
            case Missed:
            // Missed and rejected calls fall through to the same no-pickup string.
            case Rejected:
                content = context.getString(R.string.avchat_no_pick_up);
                break;
        }

        durationText.setText(content);
    }
}
