/*
 * Loads an image from a file or a URL into an ImageView, optionally shaped by ImageOptions;
 * ImageLoaderHolder supplies the Glide implementation.
 */
package com.zalrotro.common.image;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface ImageLoader {
    void displayImage(Context context, ImageView imageView, File imageFile, ImageOptions imageOptions);

    void displayImage(Context context, ImageView imageView, String url, ImageOptions imageOptions);

    void displayImage(Context context, ImageView imageView, String url);

}
