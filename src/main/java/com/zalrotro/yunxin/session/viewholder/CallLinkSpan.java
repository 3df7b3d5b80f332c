/*
 * Clickable text span that asks the hosting P2PMessageActivity to start a call; the holder's
 * context must be that activity, or the cast fails.
 */
package com.zalrotro.yunxin.session.viewholder;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zalrotro.yunxin.ui.chat.activity.P2PMessageActivity;

class CallLinkSpan extends ClickableSpan {
    final TextTipViewHolder owner;
    CallLinkSpan(TextTipViewHolder holder) {
        owner=holder;
    }
    @Override
    public void onClick(View widget) {
        ((P2PMessageActivity)owner.context).goCall();
    }
}
