/*
 * Finishes the guide from its last page. It disables the enter button against repeat taps, commits
 * isShowGuide false so LoadingActivity skips the guide next time, then opens HomActivity with
 * isFromLunch true and closes the guide.
 */
package com.zalrotro.common.loading;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalrotro.home.HomActivity;

class GuideStartClickListener implements View.OnClickListener {
    final GuidePageListener listener;

    GuideStartClickListener(GuidePageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.activity.enterButton.setEnabled(false);
        listener.activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("isShowGuide", false).commit();
        Intent intent = new Intent(listener.activity, HomActivity.class);
        intent.putExtra("isFromLunch", true);
        listener.activity.startActivity(intent);
        listener.activity.finish();

    }
}
