/*
 * Caches the image and name views of a plain row, so ChooseAdapter can rebind it when the row is
 * recycled.
 */
package com.zalrotro.home.page1.choose;

import android.widget.ImageView;
import android.widget.TextView;

class ChooseItemHolder {

    final ChooseAdapter adapter;
    ImageView imageView;
    TextView nameView;

    ChooseItemHolder(ChooseAdapter adapter)
    {
        this.adapter = adapter;
    }
}
