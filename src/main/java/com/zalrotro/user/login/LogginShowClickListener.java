/*
 * Forwards a click on the instructions screen's go button to the activity's doAction.
 */
package com.zalrotro.user.login;

import android.view.View;

class LogginShowClickListener  implements View.OnClickListener {
	final LogginShowActivity activity;
	LogginShowClickListener(LogginShowActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.doAction();
	}
}
