/*
 * Forwards clicks on the bound view to activity.showPrivate(); as a ButterKnife
 * DebouncingOnClickListener it ignores a click arriving right after one it handled.
 */
package com.zalrotro.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherActivityPrivateListener extends DebouncingOnClickListener {
  final OtherActivity$$ViewBinder binder;
  final OtherActivity activity;

  OtherActivityPrivateListener(OtherActivity$$ViewBinder binder, OtherActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.showPrivate();
  }
}
