/*
 * Applies the ring toggle on the settings page. It writes the new value into the activity's
 * notification config, saves that config through both config stores, pushes it to the NIMClient
 * status-bar notifications and records the choice in UserPrefs.
 */
package com.zalrotro.user;

import com.netease.nimlib.sdk.NIMClient;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.view.IosLikeToggleButton;
import com.zalrotro.common.view.ToggleCheckedListener;
import com.zalrotro.yunxin.config.NotificationConfigHelper;
import com.zalrotro.yunxin.config.StatusConfigStore;

class SetRingToggleListener implements ToggleCheckedListener {
    final SetActivity activity;

    SetRingToggleListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(IosLikeToggleButton buttonView, boolean on) {
        // The same config object is mutated and then passed to each later call, so it must hold
        // the new value before it is saved or pushed.
        activity.notificationConfig.ring = on;
        NotificationConfigHelper.setNotificationConfig(activity.notificationConfig);
        StatusConfigStore.setStatusConfig(activity.notificationConfig);
        NIMClient.updateStatusBarNotificationConfig(activity.notificationConfig);
        UserPrefs.setSound(on);
    }
}
