/*
 * Receives the result of kicking another client; only success reaches MultiportActivity, which
 * hides the row, and failures or exceptions leave the screen unchanged.
 */
package com.zalrotro.yunxin.recentcontacts.fragment;

import android.view.View;

import com.netease.nimlib.sdk.RequestCallback;

class KickResultCallback implements RequestCallback<Void> {
    final MultiportActivity activity;
    final View itemView;
    /**
     * Client count taken when the button was clicked; 1 marks the last row.
     */
    final int position;

    KickResultCallback(MultiportActivity activity, View itemView, int position) {
        this.activity = activity;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onSuccess(Void param) {
        activity.onClientKicked(itemView, position);
    }

    @Override
    public void onFailed(int code) {

    }

    @Override
    public void onException(Throwable exception) {

    }
}
