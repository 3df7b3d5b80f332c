/*
 * Binds the views of QBAnswerQuestionActivity into its fields and clears them again. bind looks up
 * each view by integer id in source through the finder, which fails with the quoted field
 * description when a view is absent, then casts it to the field's type. unbind sets the same eight
 * fields back to null so the activity keeps no view references afterwards.
 */
package com.zalrotro.question.olderquestion;

import android.view.View;

import butterknife.ButterKnife;

public class QBAnswerQuestionActivity$$ViewBinder<T extends com.zalrotro.question.olderquestion.QBAnswerQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each field string only feeds the error message.
    View view;
    view = finder.findRequiredView(source, 2131558530, "field 'mQuestionContentTv'");
    target.mQuestionContentTv = finder.castView(view, 2131558530, "field 'mQuestionContentTv'");
    view = finder.findRequiredView(source, 2131558527, "field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view, 2131558527, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, 2131558528, "field 'mUserPostTv'");
    target.mUserPostTv = finder.castView(view, 2131558528, "field 'mUserPostTv'");
    view = finder.findRequiredView(source, 2131558529, "field 'mUserRevenueTv'");
    target.mUserRevenueTv = finder.castView(view, 2131558529, "field 'mUserRevenueTv'");
    view = finder.findRequiredView(source, 2131558526, "field 'mUserIconIv'");
    target.mUserIconIv = finder.castView(view, 2131558526, "field 'mUserIconIv'");
    view = finder.findRequiredView(source, 2131558525, "field 'mConfirmBtn'");
    target.mConfirmBtn = finder.castView(view, 2131558525, "field 'mConfirmBtn'");
    view = finder.findRequiredView(source, 2131558531, "field 'mAnswerContentEdit'");
    target.mAnswerContentEdit = finder.castView(view, 2131558531, "field 'mAnswerContentEdit'");
    view = finder.findRequiredView(source, 2131558532, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, 2131558532, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, so a field added to one method must be added
    // to the other.
    target.mQuestionContentTv = null;
    target.mUserNameTv = null;
    target.mUserPostTv = null;
    target.mUserRevenueTv = null;
    target.mUserIconIv = null;
    target.mConfirmBtn = null;
    target.mAnswerContentEdit = null;
    target.mEmptyLayout = null;
  }
}
