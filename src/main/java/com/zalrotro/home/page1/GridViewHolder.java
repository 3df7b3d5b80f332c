/*
 * Holds the grid view of a center-banner home row, kept in the row's tag for reuse.
 */
package com.zalrotro.home.page1;

import android.widget.GridView;

class GridViewHolder {
    GridView gridView;
    final HomeAdapter adapter;
    GridViewHolder(HomeAdapter adapter){
        super();
        this.adapter = adapter;
    }
}
