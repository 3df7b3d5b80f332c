package com.zalrotro.home;

import android.app.IntentService;
import android.content.Intent;

/**
 * Started with no extras after sign-in and each time the account hub shows a signed-in user.
 * Nothing in the app reads a result from it, so the work it is handed is empty.
 */
public class ReviewedStatusIntentService extends IntentService {

	public ReviewedStatusIntentService() {
		super("ReviewedStatusIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
	}
}
