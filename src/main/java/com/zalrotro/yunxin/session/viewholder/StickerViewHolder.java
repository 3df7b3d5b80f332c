/*
 * Shows a custom sticker message as a plain image. inflateContentView finds the image view and
 * caps its width. bindContentView then loads the sticker through Universal Image Loader, using a
 * URI and display options taken from StickerManager.
 */
package com.zalrotro.yunxin.session.viewholder;

import android.widget.ImageView;

import com.netease.nim.uikit.session.emoji.StickerManager;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderThumbBase;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalrotro.R;
import com.zalrotro.yunxin.session.extension.StickerAttachment;

public class StickerViewHolder extends MsgViewHolderBase {

    private ImageView stickerImage;

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_icon;
    }

    @Override
    protected void inflateContentView() {
        stickerImage = (ImageView) findViewById(R.id.message_item_thumb_thumbnail);
        // The width cap uses the same maximum edge as the load options below, so the view limit
        // and the requested image size match.
        stickerImage.setMaxWidth(MsgViewHolderThumbBase.getImageMaxEdge());
    }

    @Override
    protected void bindContentView() {
        StickerAttachment attachment = (StickerAttachment) message.getAttachment();
        // A message without an attachment leaves the image view unchanged.
        if (attachment != null) {
            // The image URI is built from the attachment's catalog and chartlet; it loads at the view's maximum edge.
            ImageLoader.getInstance().displayImage(
                    StickerManager.getInstance().getStickerBitmapUri(attachment.getCatalog(), attachment.getChartlet()),
                    stickerImage,
                    StickerManager.getInstance().getStickerImageOptions(MsgViewHolderThumbBase.getImageMaxEdge()));
        }
    }

    /**
     * Zero is not a valid resource id, so neither side names a bubble drawable for sticker
     * messages.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
