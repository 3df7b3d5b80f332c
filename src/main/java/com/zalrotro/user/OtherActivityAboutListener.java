/*
 * Forwards clicks on the bound view to activity.about(); as a ButterKnife
 * DebouncingOnClickListener it ignores a click arriving right after one it just handled.
 */
package com.zalrotro.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherActivityAboutListener extends DebouncingOnClickListener {
  final OtherActivity$$ViewBinder binder;
  final OtherActivity activity;

  OtherActivityAboutListener(OtherActivity$$ViewBinder binder, OtherActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.about();
  }
}
