// Stand-in for the NetEase IM UI kit's MsgViewHolderThumbBase: the largest edge of a picture in
// the message list.
package com.netease.nim.uikit.session.viewholder;

import android.content.res.Resources;

public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    /** Half the display's width. */
    public static int getImageMaxEdge() {
        return Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    }
}
