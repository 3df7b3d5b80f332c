/*
 * Wires three layouts of an OtherActivity to its fields and click handlers through ButterKnife.
 * bind looks up each view by id and fails with the given description if it is absent. It casts the
 * view into the matching field and attaches a listener that calls join, showPrivate or about.
 * unbind clears the same three fields, so the target holds no views after it.
 */
package com.zalrotro.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class OtherActivity$$ViewBinder<T extends com.zalrotro.user.OtherActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558602, "field 'mLayoutJoint' and method 'join'");
    target.mLayoutJoint = finder.castView(view, 2131558602, "field 'mLayoutJoint'");
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.join();
      }
    });
    view = finder.findRequiredView(source, 2131558604, "field 'mLayoutPrivte' and method 'showPrivate'");
    target.mLayoutPrivte = finder.castView(view, 2131558604, "field 'mLayoutPrivte'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPrivate();
      }
    });
    view = finder.findRequiredView(source, 2131558606, "field 'mLayoutAbout' and method 'about'");
    target.mLayoutAbout = finder.castView(view, 2131558606, "field 'mLayoutAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.about();
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the target's references to the views once it is unbound.
    target.mLayoutJoint = null;
    target.mLayoutPrivte = null;
    target.mLayoutAbout = null;
  }
}
