package com.zalrotro.order;

import android.widget.ImageView;
import android.widget.TextView;

class OrderListViewHolder {
	ImageView avatarView;
	TextView nameView;
	TextView orderIdView;
	TextView themeView;
	TextView priceView;
	TextView orderTimeView;
	TextView statusView;
}
