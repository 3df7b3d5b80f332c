/*
 * Caches the icon, title, subtitle and background views of a text tile, so FunctionAdapter can
 * rebind a reused view without searching it again.
 */
package com.zalrotro.home.page1.fuctionscroll;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class FunctionTextHolder {
    final FunctionAdapter adapter;
    ImageView imageView;
    TextView titleView;
    TextView subtitleView;
    View backgroundView;

    FunctionTextHolder(FunctionAdapter adapter)
    {
        this.adapter = adapter;
    }
}
