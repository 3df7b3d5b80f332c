/*
 * Caches one footer item's icon and title views, stored as the item view's tag.
 */
package com.zalrotro.common.view.foot;

import android.widget.ImageView;
import android.widget.TextView;

class FootMenuViewHolder {

	final FootMenuAdapter owner;

	TextView title;
	ImageView icon;

	FootMenuViewHolder(FootMenuAdapter owner) {
		this.owner = owner;
	}

}
