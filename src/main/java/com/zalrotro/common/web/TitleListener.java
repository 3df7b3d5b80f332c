/*
 * Receives each page title that TitleChromeClient reports from the web view.
 */
package com.zalrotro.common.web;

public interface TitleListener {
	public void loadTitle(String title);
}
