/*
 * Posted by LoadingActivity.onResume when the guide should show; it opens GuideActivity with
 * isStart true and finishes the launch screen.
 */
package com.zalrotro.common.loading;

import android.content.Intent;

class StartGuideTask implements Runnable {
    final LoadingActivity activity;

    StartGuideTask(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.context, GuideActivity.class);
        intent.putExtra("isStart", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
