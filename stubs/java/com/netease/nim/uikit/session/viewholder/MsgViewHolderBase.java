// Stand-in for the NetEase IM UI kit's MsgViewHolderBase: one row of the message list. The app's
// subclass gives the content layout and fills it; the kit puts it beside the sender's avatar (or
// alone in the middle), with the subclass's bubble background if it gives one.
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    /** Public: the app's spans in the holder's package read it. */
    public Context context;
    protected IMMessage message;
    /** The whole row; the content layout is inside it. */
    protected View view;

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** The bubble of a received message; 0 = none. */
    protected int leftBackground() {
        return 0;
    }

    /** The bubble of a sent message; 0 = none. */
    protected int rightBackground() {
        return 0;
    }

    /** A middle item (a tip) has no avatar and no bubble. */
    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isReceivedMessage() {
        return isReceived(message);
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    public final View getView(Context context, IMMessage message) {
        this.context = context;
        this.message = message;
        View content = LayoutInflater.from(context).inflate(getContentResId(), new LinearLayout(context), false);
        int background = isReceivedMessage() ? leftBackground() : rightBackground();
        if (!isMiddleItem() && background != 0) {
            content.setBackgroundResource(background);
        }
        view = row(context, message, content, isMiddleItem());
        inflateContentView();
        bindContentView();
        return view;
    }

    /**
     * A row: the content beside the sender's avatar (android.R.id.icon; received on the left, sent
     * on the right), or alone in the middle.
     */
    public static View row(final Context context, final IMMessage message, View content, boolean middle) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int padding = ScreenUtil.dip2px(8);
        row.setPadding(padding, padding, padding, padding);
        if (middle) {
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            row.addView(content);
            return row;
        }
        HeadImageView avatar = new HeadImageView(context);
        avatar.setId(android.R.id.icon);
        int size = ScreenUtil.dip2px(40);
        avatar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        avatar.loadBuddyAvatar(message.getFromAccount());
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NimUIKit.getSessionListener() != null) {
                    NimUIKit.getSessionListener().onAvatarClicked(context, message);
                }
            }
        });
        avatar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (NimUIKit.getSessionListener() != null) {
                    NimUIKit.getSessionListener().onAvatarLongClicked(context, message);
                }
                return true;
            }
        });
        if (isReceived(message)) {
            row.setGravity(Gravity.START);
            row.addView(avatar);
            row.addView(content);
        } else {
            row.setGravity(Gravity.END);
            row.addView(content);
            row.addView(avatar);
        }
        return row;
    }

    private static boolean isReceived(IMMessage message) {
        return !TextUtils.equals(message.getFromAccount(), NimUIKit.getAccount());
    }
}
