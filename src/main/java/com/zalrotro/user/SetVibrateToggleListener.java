/*
 * Applies the vibrate toggle. It updates the activity's notification config, saves it in both
 * config stores, pushes it to NIMClient's status-bar settings and stores the choice in UserPrefs.
 */
package com.zalrotro.user;

import com.netease.nimlib.sdk.NIMClient;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.view.IosLikeToggleButton;
import com.zalrotro.common.view.ToggleCheckedListener;
import com.zalrotro.yunxin.config.NotificationConfigHelper;
import com.zalrotro.yunxin.config.StatusConfigStore;

class SetVibrateToggleListener implements ToggleCheckedListener {
    final SetActivity activity;

    SetVibrateToggleListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(IosLikeToggleButton buttonView, boolean on) {
        // The config field is written only when the config exists; the save and push calls and the
        // UserPrefs write run in either case, so the preference is recorded even without a config.
        if (activity.notificationConfig != null) {
            activity.notificationConfig.vibrate = on;
        }
        NotificationConfigHelper.setNotificationConfig(activity.notificationConfig);
        StatusConfigStore.setStatusConfig(activity.notificationConfig);
        NIMClient.updateStatusBarNotificationConfig(activity.notificationConfig);
        UserPrefs.setVibrate(on);
    }
}
