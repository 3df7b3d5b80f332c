/*
 * Holds the text view of one keyword chip, stored as the view's tag so it can be reused.
 */
package com.zalrotro.group.detail;

import android.widget.TextView;

class KeywordViewHolder {

	TextView textView;
	
	final GroupDetailKeywordAdapter adapter;
	
	KeywordViewHolder(GroupDetailKeywordAdapter adapter) {
		this.adapter = adapter;
	}
}
