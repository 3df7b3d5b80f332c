/*
 * Per-load settings read by GlideImageLoader: placeholder and error resources, an optional
 * transformation, and circle or screen-fit display.
 */
package com.zalrotro.common.image;

import com.bumptech.glide.load.Transformation;

public class ImageOptions {
    public int placeholderRes;
    public int errorRes;
    public Transformation transformation;
    public boolean circle;//圆形bitmap
    public boolean adaptive;//适配屏幕
}
