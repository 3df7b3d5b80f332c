package com.zalrotro.group.detail.pop;

import com.zalrotro.common.base.Basebean;

/**
 * One entry of sort_types, filled by fastjson. id becomes the sort_id of the request, title the
 * text of the sort button, and isSelect marks the current sort in the popup.
 */
public class Sort_typesBean extends Basebean {

	public String id;
	public String title;
	public boolean isSelect;

}
