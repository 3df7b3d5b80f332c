/*
 * Receives one row's decoded bitmap from Glide and shows it in that row's image view, choosing the
 * scale type by the bitmap's width.
 */
package com.zalrotro.person.editperson;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalrotro.common.base.BaseApplication;

class ThumbnailTarget extends SimpleTarget<Bitmap> {
    final ImageListAdapter adapter;
    final ImageViewHolder holder;

    ThumbnailTarget(ImageListAdapter adapter, ImageViewHolder imageHolder) {
        this.adapter = adapter;
        holder = imageHolder;
    }


    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // Example: a bitmap wider than the screen is shown whole with FIT_CENTER, while one no
        // wider fills the view with CENTER_CROP.
        if (resource.getWidth() > BaseApplication.screenWidth) {

            holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        holder.imageView.setImageBitmap(resource);
        // Tells the adapter its data changed so the list redraws.
        adapter.notifyDataSetChanged();

    }


}
