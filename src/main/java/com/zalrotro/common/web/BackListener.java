/*
 * Callback that WebActivity calls when its left title text or the system back key is used.
 */
package com.zalrotro.common.web;

public interface BackListener {
	public void back();
}
