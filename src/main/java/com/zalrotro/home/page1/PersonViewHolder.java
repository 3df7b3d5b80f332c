/*
 * Caches the avatar and the four text views of a person row, so PersonListAdapter looks them up
 * only when the row is inflated.
 */
package com.zalrotro.home.page1;

import android.widget.ImageView;
import android.widget.TextView;

class PersonViewHolder {
    ImageView faceView;
    TextView nameView;
    TextView titleView;
    TextView callView;
    TextView collectView;
    final PersonListAdapter adapter;
    PersonViewHolder(PersonListAdapter adapter){
        super();
        this.adapter = adapter;
    }
}
