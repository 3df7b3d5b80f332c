package com.zalrotro.yunxin.session.avchat;

/**
 * Remembers whether the call screen is in use: set when a call comes in, cleared when the call
 * screen closes.
 */
public class AVChatManager2 {

    private static AVChatManager2 instance;

    public static AVChatManager2 getInstance() {
        if (instance == null) {
            instance = new AVChatManager2();
        }
        return instance;
    }

    private boolean avChatting;

    public void setAVChatting(boolean avChatting) {
        this.avChatting = avChatting;
    }
}
