/*
 * ButterKnife binder for BindPhoneActivity. It looks up five required views in the source, casts
 * them into the activity's fields, and clears them on unbind. findRequiredView fails when a view
 * is absent, so the layout must keep all these ids. The quoted field names only label the error
 * messages. Four lookups use literal ids, one uses R.id.suibmit.
 */
package com.zalrotro.user;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrotro.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558558, "field 'mPhoneEdit'");
    target.mPhoneEdit = finder.castView(view, 2131558558, "field 'mPhoneEdit'");
    view = finder.findRequiredView(source, 2131558559, "field 'mIdentifyingCodeEdit'");
    target.mIdentifyingCodeEdit = finder.castView(view, 2131558559, "field 'mIdentifyingCodeEdit'");
    view = finder.findRequiredView(source, 2131558560, "field 'mRegisterGetCode'");
    target.mRegisterGetCode = finder.castView(view, 2131558560, "field 'mRegisterGetCode'");
    view = finder.findRequiredView(source, 2131558557, "field 'mShowPhoneTv'");
    target.mShowPhoneTv = finder.castView(view, 2131558557, "field 'mShowPhoneTv'");
    view = finder.findRequiredView(source, R.id.suibmit, "field 'mConfirmBtn'");
    target.mConfirmBtn = finder.castView(view, R.id.suibmit, "field 'mConfirmBtn'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mPhoneEdit = null;
    target.mIdentifyingCodeEdit = null;
    target.mRegisterGetCode = null;
    target.mShowPhoneTv = null;
    target.mConfirmBtn = null;
  }
}
