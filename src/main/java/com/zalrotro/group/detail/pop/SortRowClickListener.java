package com.zalrotro.group.detail.pop;

import android.view.View;

/**
 * Selects the row's sort type in its popup.
 */
class SortRowClickListener implements View.OnClickListener {

	final GroupPopView popView;
	final Sort_typesBean bean;

	SortRowClickListener(GroupPopView popView, Sort_typesBean bean) {
		this.popView = popView;
		this.bean = bean;
	}

	@Override
	public void onClick(View view) {
		popView.select(bean);
	}
}
