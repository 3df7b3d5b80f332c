/*
 * Holds the user section view of a type-10 home row, and that view is itself the row.
 */
package com.zalrotro.home.page1;

import com.zalrotro.home.page1.usersection.Home_userView;

class UserViewHolder {
	Home_userView userView;
	final HomeAdapter adapter;
	UserViewHolder(HomeAdapter adapter){
		super();
		this.adapter = adapter;
	}
}
