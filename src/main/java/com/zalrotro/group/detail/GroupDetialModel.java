/*
 * Plain holder with a public id and keyword, used as the items listed in the recent-search rows.
 */
package com.zalrotro.group.detail;

import com.zalrotro.common.base.Basebean;

public class GroupDetialModel extends Basebean {

	public String id;
	public String keyword;

}
