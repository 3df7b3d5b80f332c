/*
 * Keyword entry from the keywords array: id becomes the new tag on click, keyword is the shown
 * text.
 */
package com.zalrotro.group.detail;

import com.zalrotro.common.base.Basebean;

public class GroupDetailModel extends Basebean {

	public String id;
	public String keyword;
	
}
