// Stand-in for Umeng's com.umeng.socialize.media.UMImage (share service): an image given by URL or as a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Object image;

    public UMImage(Context context, String url) {
        this.image = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.image = bitmap;
    }
}
