/*
 * Sets up the chat module and opens one-to-one chat screens. init registers the custom attachment
 * parser, the view holders for sticker, tip and call-record messages, and the avatar event
 * listener with the SDK and UIKit. startP2PSession hands P2PMessageActivity a SessionCustomization
 * that is built on first use and then shared.
 */
package com.zalrotro.yunxin.session;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.zalrotro.yunxin.session.action.AVChatAction;
import com.zalrotro.yunxin.session.extension.CustomAttachParser;
import com.zalrotro.yunxin.session.extension.StickerAttachment;
import com.zalrotro.yunxin.session.viewholder.AVChatViewHolder;
import com.zalrotro.yunxin.session.viewholder.StickerViewHolder;
import com.zalrotro.yunxin.session.viewholder.TextTipViewHolder;
import com.zalrotro.yunxin.ui.chat.activity.P2PMessageActivity;

import java.util.ArrayList;

public class SessionHelper {

    /**
     * Static, so every session opened in this process gets the same instance with the same action
     * and button lists.
     */
    private static SessionCustomization customization;

    RequestCallback userInfoCallback = new UserInfoRequestCallback(this);

    public static void init() {
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // 注册各种扩展消息类型的显示ViewHolder
        registerViewHolders();

        registerSessionListener();
    }

    public static void startP2PSession(Context context,String url) {
        // The url is passed through unchanged, together with the cached customization.
        P2PMessageActivity.start(context, url,buildCustomization());
    }

    /**
     * 设置会话界面自定义
     */
    private static SessionCustomization buildCustomization() {
        // Lazy setup: the first call builds the object and later calls return it as is, so changes
        // to this block take effect only in a new process.
        if (customization == null) {
            customization = new SessionCustomizationImpl();
            ArrayList<BaseAction> actions= new ArrayList<>();
            // The action list holds a single audio-call action.
            actions.add(new AVChatAction(AVChatType.AUDIO));
            customization.actions = actions;
            customization.withSticker = true;
            ArrayList<SessionCustomization.OptionsButton> buttons = new ArrayList<SessionCustomization.OptionsButton>();
            NoopOptionsButtonOne one = new NoopOptionsButtonOne();
            NoopOptionsButtonTwo two = new NoopOptionsButtonTwo();
            // The order in which the buttons are added sets their order in the list.
            buttons.add(one);
            buttons.add(two);
            customization.buttons = buttons;
        }

        return customization;
    }

    /**
     * 注册消息项布局
     */
    private static void registerViewHolders() {
        NimUIKit.registerMsgItemViewHolder(StickerAttachment.class, StickerViewHolder.class);
        NimUIKit.registerCustomMsgViewHolder(TextTipViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(AVChatAttachment.class, AVChatViewHolder.class);
    }

    /**
     * 会话窗口的监听
     */
    private static void registerSessionListener() {
        NimUIKit.setSessionListener(new SessionEventListenerImpl());
    }
}
