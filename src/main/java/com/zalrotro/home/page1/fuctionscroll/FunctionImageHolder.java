/*
 * Caches the single image view of an image tile, so FunctionAdapter can rebind it when the view is
 * reused.
 */
package com.zalrotro.home.page1.fuctionscroll;

import android.widget.ImageView;

class FunctionImageHolder {
    final FunctionAdapter adapter;
    ImageView imageView;

    FunctionImageHolder(FunctionAdapter adapter)
    {
        this.adapter=adapter;
    }
}
