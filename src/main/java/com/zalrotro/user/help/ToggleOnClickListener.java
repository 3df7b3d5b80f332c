/*
 * Click handler for a help row's title: it flips the bean's isShow flag and redraws the adapter,
 * so repeated clicks expand and collapse the info.
 */
package com.zalrotro.user.help;

import android.view.View;

/**
 * 展示
 * 
 *
 */
class ToggleOnClickListener  implements View.OnClickListener {
	final HelpAdapter adapter;
	final HelpBean bean;
	ToggleOnClickListener( HelpAdapter adapter,HelpBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}
	@Override
	public void onClick(View v) {
		if(bean.isShow){
			bean.isShow=false;
		}else{
			bean.isShow=true;
		}
		adapter.notifyDataSetChanged();
	}
}
