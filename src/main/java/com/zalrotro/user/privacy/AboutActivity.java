/*
 * Shows the about screen. When AppUtils returns a non-empty version name, it is formatted into the
 * version TextView through the value_version_name string resource; otherwise the layout's own text
 * stays.
 */
package com.zalrotro.user.privacy;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.status.AppUtils;

public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		setTitle("关于前辈");
		versionView = (TextView)findViewById(R.id.version);
		String versionName = AppUtils.getAppVersionName(this);
		if (!TextUtils.isEmpty(versionName)) {
			versionView.setText(getString(R.string.value_version_name , versionName));
		}
	}
	private TextView versionView;
}
