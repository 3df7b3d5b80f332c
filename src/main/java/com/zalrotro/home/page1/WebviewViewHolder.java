/*
 * Holds the HTML news scroller of a webview home row, kept in the row's tag for reuse.
 */
package com.zalrotro.home.page1;

import com.zalrotro.home.page1.webviewscroll.Webview_scroll;

class WebviewViewHolder {
	Webview_scroll webview;
	final HomeAdapter adapter;
	WebviewViewHolder(HomeAdapter adapter){
		super();
		this.adapter = adapter;
	}
}
