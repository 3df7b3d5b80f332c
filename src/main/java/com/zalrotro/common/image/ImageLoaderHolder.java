/*
 * Creates the shared ImageLoader, a GlideImageLoader, on first request; volatile and the second
 * null check inside the lock keep concurrent first callers from creating two.
 */
package com.zalrotro.common.image;

public class ImageLoaderHolder {


    private static volatile ImageLoader imageLoader;

    private ImageLoaderHolder(){

    }

    public static ImageLoader getInstance() {
        if (imageLoader == null) {
            synchronized(ImageLoaderHolder.class){
                if (imageLoader == null) {
                    imageLoader = new GlideImageLoader();
                }
            }
        }

        return imageLoader;
    }
}
