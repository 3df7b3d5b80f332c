/*
 * Reports screen density and decodes image files scaled down by a power-of-two sample size.
 */
package com.zalrotro.common.utilis.img;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片工具
 */
public class BitmapUtils {

    /**
     * 屏幕密度
     */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 从文件读取图片,按目标尺寸缩小采样
     *
     * @return 读取失败时为null
     */
    public static Bitmap bitmapFromPath(String path, int width, int height) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the image size into outWidth and outHeight, without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        if (width > 0 && height > 0) {
            // Doubles the sample size while the next halving still meets both targets: a 4000x3000
            // image with target 1000x750 tries 2 (2000x1500), then 4 (1000x750), stops at 8 and
            // decodes at size 4.
            while (options.outWidth / (sampleSize * 2) >= width
                    && options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // Returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }
}
