/*
 * Caches one picture row's image and delete-icon views, plus the adapter that owns the row.
 */
package com.zalrotro.person.editperson;

import android.widget.ImageView;

class ImageViewHolder {
    ImageView imageView;
    final ImageListAdapter adapter;
    ImageView deleteView;

    ImageViewHolder(ImageListAdapter adapter) {
        this.adapter = adapter;

    }
}
