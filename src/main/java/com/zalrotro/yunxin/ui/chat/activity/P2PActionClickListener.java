package com.zalrotro.yunxin.ui.chat.activity;

import android.view.View;

import com.netease.nim.uikit.session.actions.BaseAction;

/**
 * Runs one customization action from its button in the chat.
 */
class P2PActionClickListener implements View.OnClickListener {

    final BaseAction action;

    P2PActionClickListener(BaseAction action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.onClick();
    }
}
