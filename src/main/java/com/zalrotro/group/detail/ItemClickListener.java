/*
 * Callback for a chosen keyword, carrying its id and display text.
 */
package com.zalrotro.group.detail;

interface ItemClickListener {
	public void itemClick(String id, String title);
}
