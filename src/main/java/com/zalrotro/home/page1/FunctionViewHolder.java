/*
 * Holds the function scroll view of a type-3 home row, stored as that row's tag for reuse.
 */
package com.zalrotro.home.page1;

import com.zalrotro.home.page1.fuctionscroll.Fuction_scroll_view;

class FunctionViewHolder {
	Fuction_scroll_view functionView;
	final HomeAdapter adapter;
	FunctionViewHolder(HomeAdapter adapter){
		super();
		this.adapter = adapter;
	}
}
