/*
 * Hosts the notification list: it sets the layout and title, then shows a list fragment for the
 * system message account in the fragment container.
 */
package com.zalrotro.yunxin.system.order;

import android.os.Bundle;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;

public class SystemOrderActivity extends BaseActivity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        setTitle("通知中心");
		SystemOrderListFragment fragment=SystemOrderListFragment.newInstance("zalrotro_system_message");
        showFragment(fragment, R.id.fragment_container);
    }
	
}
