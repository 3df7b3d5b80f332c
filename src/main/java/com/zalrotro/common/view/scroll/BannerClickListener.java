/*
 * Opens a screen for a tapped banner according to its type. Type "3" starts PersonActivity, loaded
 * by class name, with the banner id as the id extra. Type "12" with a non-empty url opens that url
 * in WebActivity, and other types do nothing.
 */
package com.zalrotro.common.view.scroll;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zalrotro.common.web.WebActivity;
import com.zalrotro.home.page1.Top_bannersModel;

class BannerClickListener implements View.OnClickListener {

	final BannerAdapter adapter;
	final Top_bannersModel banner;

	BannerClickListener(BannerAdapter adapter, Top_bannersModel banner) {
		this.adapter = adapter;
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
		if (banner.type != null && banner.type.equals("3")) {
			try {
				Class<?> activity = Class
						.forName("com.zalrotro.person.PersonActivity");
				Intent intent = new Intent(adapter.context, activity);

				intent.putExtra("id", banner.id);

				adapter.context.startActivity(intent);
			} catch (ClassNotFoundException ex) {
				ex.printStackTrace();
			}
		} else if (banner != null && banner.type != null
				&& banner.type.equals("12") && ! TextUtils.isEmpty(banner.url)) {
			WebActivity.startWebActivity(adapter.context, banner.url);
		}
	}
}
