// Stand-in for the NetEase IM UI kit's HeadImageView: a user's avatar. The stand-in loads no
// pictures, so every avatar shows the app's default icon (UserInfoProvider.getDefaultIconResId).
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.netease.nim.uikit.NimUIKit;

public class HeadImageView extends ImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadBuddyAvatar(String account) {
        if (NimUIKit.getUserInfoProvider() != null) {
            setImageResource(NimUIKit.getUserInfoProvider().getDefaultIconResId());
        }
    }
}
