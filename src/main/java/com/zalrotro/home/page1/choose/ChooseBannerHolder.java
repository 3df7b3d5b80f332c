/*
 * Caches the image, name, description and count views of a banner row, so ChooseAdapter can rebind
 * a recycled row without searching its view tree.
 */
package com.zalrotro.home.page1.choose;

import android.widget.ImageView;
import android.widget.TextView;

class ChooseBannerHolder {
    final  ChooseAdapter adapter;
    ImageView imageView;
    TextView nameView;
    TextView descriptionView;
    TextView masterNumberView;

    ChooseBannerHolder(ChooseAdapter adapter)
    {
        this.adapter=adapter;
    }
}
