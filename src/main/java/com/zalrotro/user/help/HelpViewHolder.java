/*
 * Caches a help row's two text views, stored in the row's tag.
 */
package com.zalrotro.user.help;

import android.widget.TextView;

class HelpViewHolder {
	TextView infoView;
	TextView titleView;

}
