/*
 * Wires the edit-profile screen's twelve views into an EditPersonInfoActivity and releases them
 * again. bind runs once with the activity's layout already inflated. For each field it finds the
 * view by id, casts it to the field's declared type and stores it. unbind clears the same twelve
 * fields, so the activity stops holding view references after teardown.
 */
package com.zalrotro.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalrotro.R;

/**
 * The type parameter lets the same binder serve subclasses of EditPersonInfoActivity, since it
 * only touches fields they inherit.
 */
public class EditPersonInfoActivity$$ViewBinder<T extends EditPersonInfoActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is missing from the layout. The quoted field
    // name is the text that error reports, so layout and field mismatches show up at bind time
    // rather than as later null pointers.
    view = finder.findRequiredView(source, R.id.user_other_head_img, "field 'mHeadImg'");
    // castView converts the found View to the field's type (here ImageView), reusing the id and
    // description for its error if the cast fails.
    target.mHeadImg = finder.castView(view, R.id.user_other_head_img, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.edit_personinfo_img, "field 'mEditImg'");
    target.mEditImg = finder.castView(view, R.id.edit_personinfo_img, "field 'mEditImg'");
    view = finder.findRequiredView(source, R.id.person_info_name_edit, "field 'mRealNameEdit'");
    target.mRealNameEdit = finder.castView(view, R.id.person_info_name_edit, "field 'mRealNameEdit'");
    view = finder.findRequiredView(source, R.id.person_info_city_edit, "field 'mCityEdit'");
    target.mCityEdit = finder.castView(view, R.id.person_info_city_edit, "field 'mCityEdit'");
    view = finder.findRequiredView(source, R.id.person_info_country_edit, "field 'mCountryEdit'");
    target.mCountryEdit = finder.castView(view, R.id.person_info_country_edit, "field 'mCountryEdit'");
    view = finder.findRequiredView(source, R.id.person_info_post_edit, "field 'mPostEdit'");
    target.mPostEdit = finder.castView(view, R.id.person_info_post_edit, "field 'mPostEdit'");
    view = finder.findRequiredView(source, R.id.person_info_company_edit, "field 'mCompanyEdit'");
    target.mCompanyEdit = finder.castView(view, R.id.person_info_company_edit, "field 'mCompanyEdit'");
    view = finder.findRequiredView(source, R.id.person_info_introduce_edit, "field 'mIntroduceEdit'");
    target.mIntroduceEdit = finder.castView(view, R.id.person_info_introduce_edit, "field 'mIntroduceEdit'");
    view = finder.findRequiredView(source, R.id.person_info_preview, "field 'mReviewBtn'");
    target.mReviewBtn = finder.castView(view, R.id.person_info_preview, "field 'mReviewBtn'");
    view = finder.findRequiredView(source, R.id.person_info_commit, "field 'mCommitBtn'");
    target.mCommitBtn = finder.castView(view, R.id.person_info_commit, "field 'mCommitBtn'");
    view = finder.findRequiredView(source, R.id.person_info_photo_lsit, "field 'mShowImgeListView'");
    target.mShowImgeListView = finder.castView(view, R.id.person_info_photo_lsit, "field 'mShowImgeListView'");
    view = finder.findRequiredView(source, R.id.person_img_add, "field 'mPersonAddImgLayout'");
    target.mPersonAddImgLayout = finder.castView(view, R.id.person_img_add, "field 'mPersonAddImgLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field bound above, in the same set, so nothing bound keeps the detached view
    // tree reachable. Add a line here whenever a binding is added to bind.
    target.mHeadImg = null;
    target.mEditImg = null;
    target.mRealNameEdit = null;
    target.mCityEdit = null;
    target.mCountryEdit = null;
    target.mPostEdit = null;
    target.mCompanyEdit = null;
    target.mIntroduceEdit = null;
    target.mReviewBtn = null;
    target.mCommitBtn = null;
    target.mShowImgeListView = null;
    target.mPersonAddImgLayout = null;
  }
}
