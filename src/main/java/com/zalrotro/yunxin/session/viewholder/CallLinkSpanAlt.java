/*
 * Same call link as CallLinkSpan, used for the call span in four-entry tips; the holder's context
 * must be a P2PMessageActivity.
 */
package com.zalrotro.yunxin.session.viewholder;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zalrotro.yunxin.ui.chat.activity.P2PMessageActivity;

class CallLinkSpanAlt extends ClickableSpan {
    final TextTipViewHolder owner;

    CallLinkSpanAlt(TextTipViewHolder holder) {
        owner = holder;
    }

    @Override
    public void onClick(View widget) {
        ((P2PMessageActivity) owner.context).goCall();
    }
}
