package com.zalrotro.group.detail.pop;

/**
 * Receives the sort chosen in a GroupPopView.
 */
public interface GroupClickListener {
	public void clickGroup(Sort_typesBean sortTypesBean);
}
