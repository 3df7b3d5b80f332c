/*
 * Click handler for a help row's info text: it clears the bean's isShow flag and redraws the
 * adapter, which collapses that row.
 */
package com.zalrotro.user.help;

import android.view.View;

/**
 *点击隐藏某个view
 * 
 *
 */
class HideOnClickListener implements View.OnClickListener {
	final HelpAdapter adapter;
	final HelpBean bean;
	HideOnClickListener( HelpAdapter adapter,HelpBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}
	@Override
	public void onClick(View v) {
			bean.isShow=false;
			adapter.notifyDataSetChanged();
	}
}
