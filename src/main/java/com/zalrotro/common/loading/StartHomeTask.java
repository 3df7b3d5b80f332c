/*
 * Posted by LoadingActivity.onResume once the guide was seen; it opens home through goHome.
 */
package com.zalrotro.common.loading;

class StartHomeTask implements Runnable {
    final LoadingActivity activity;

    StartHomeTask(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goHome();
    }
}
