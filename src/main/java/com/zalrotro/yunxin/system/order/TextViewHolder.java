package com.zalrotro.yunxin.system.order;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

/**
 * Views of a text notice row, kept as the row's tag.
 */
class TextViewHolder {
	TextView tvTime;
	TextView tvMessage;
	HeadImageView avatar;
}
