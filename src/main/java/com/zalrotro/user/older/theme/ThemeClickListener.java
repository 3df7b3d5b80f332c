/*
 * Opens the detail screen for the clicked theme, passing its id and isshowbutton true; a bean
 * whose id is null or empty makes the click do nothing.
 */
package com.zalrotro.user.older.theme;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zalrotro.user.older.theme.detial.ThemeDetialActivity;

class ThemeClickListener implements View.OnClickListener {

	final ThemeAdapter adapter;
	final ThemeBean bean;

	ThemeClickListener(ThemeAdapter adapter, ThemeBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ThemeDetialActivity.class);
		if(!TextUtils.isEmpty(bean.id)) {
			intent.putExtra("themeId", bean.id);
			intent.putExtra("isshowbutton", true);
			adapter.context.startActivity(intent);
		}
		
	}
}
