/*
 * A Glide target that passes each loaded bitmap, with its options, to
 * GlideImageLoader.bitmapImageViewAction instead of setting it directly.
 */
package com.zalrotro.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class ImageTarget extends BitmapImageViewTarget {

    final GlideImageLoader owner;
    final ImageOptions options;
    final Context context;
    final ImageView imageView;

    ImageTarget(GlideImageLoader owner, ImageView target, ImageOptions options, Context context, ImageView imageView) {
        super(target);
        this.owner = owner;
        this.options = options;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // Does not call the superclass, so the view gets the bitmap only through the circle or
        // adaptive steps; GlideImageLoader passes the same view as both target and imageView.
        owner.bitmapImageViewAction(options, context.getResources(), imageView, resource);
    }
}
