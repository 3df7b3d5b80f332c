/*
 * Loads images with Glide on behalf of the ImageLoader interface. The file overload and the URL
 * overload with options share loadUrl, which builds the request from ImageOptions and sends the
 * bitmap to ImageTarget. ImageTarget calls back bitmapImageViewAction, which puts the bitmap in
 * the view as a circle, fitted to the screen, or both. The three-argument overload skips options,
 * crops to a circle and uses a fixed placeholder.
 */
package com.zalrotro.common.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.common.utilis.img.CropCircleTransformation;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, ImageView imageView, File imageFile, ImageOptions imageOptions) {
        // A file is loaded through its absolute path, so it follows the same path as a URL.
        loadUrl(context, imageView, imageFile.getAbsolutePath(), imageOptions);
    }

    @Override
    public void displayImage(Context context, ImageView imageView, String url, ImageOptions imageOptions) {
        loadUrl(context, imageView, url, imageOptions);
    }

    @Override
    public void displayImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(R.drawable.pictures_no).bitmapTransform(new CropCircleTransformation(context)).into(imageView);
    }

    private void loadUrl(Context context, final ImageView imageView, String url, final ImageOptions imageOptions) {
        // Off the main thread, or with null options, nothing is loaded and the view keeps its
        // current content.
        if (Util.isOnMainThread() && imageOptions != null) {
            DrawableRequestBuilder request = Glide.with(context).load(url);

            request.placeholder(imageOptions.placeholderRes);

            request.error(imageOptions.errorRes);

            if (imageOptions.transformation != null) {
                request.bitmapTransform(imageOptions.transformation);
            }

            //开始解析图片数据
            request.into(new ImageTarget(this, imageView, imageOptions, context, imageView));

        }
    }

    /**
     * ImageTarget replaces Glide's default of setting the bitmap. So with neither circle nor
     * adaptive set, the loaded bitmap never reaches the view; with both set, adaptivePicture's
     * setImageBitmap replaces the circular drawable.
     */
    public void bitmapImageViewAction(ImageOptions imageOptions, Resources resources, ImageView imageView, Bitmap resource) {
        if (imageOptions.circle) {
            createCircleBitmap(resources, imageView, resource);
        }

        if (imageOptions.adaptive) {
            adaptivePicture(resources, imageView, resource);
        }
    }

    public void createCircleBitmap(Resources resources, ImageView imageView, Bitmap resource) {
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, resource);
        circularBitmapDrawable.setCircular(true);
        imageView.setImageDrawable(circularBitmapDrawable);
    }

    public void adaptivePicture(Resources resources, ImageView imageView, Bitmap resource) {
        int width = resources.getDisplayMetrics().widthPixels;
        int resourceWidth = resource.getWidth();
        // Compares the bitmap against the screen width in pixels. On a 1080px screen, a
        // 1600px-wide bitmap is fitted whole, while an 800px-wide one is cropped to fill the view.
        if (resourceWidth > width) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageView.setImageBitmap(resource);
    }

    public void cleanGlideTask(View imageView) {
        // Skipped off the main thread, as loading is.
        if (Util.isOnMainThread()) {
            Glide.clear(imageView);
        }
    }

}
