/*
 * Connects the step-one application form's widget fields to their views. bind looks up each
 * required view in the source by its integer resource id, casts it to the field's declared type
 * and stores it on the target activity. unbind sets the same nine fields back to null. bind must
 * run before the activity touches any of these fields, and unbind drops the references so the
 * views are not kept alive through the activity.
 */
package com.zalrotro.user.applymaster;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ApplyInfoStep1Activity$$ViewBinder<T extends ApplyInfoStep1Activity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field, so a missing view gives an error that says which field
        // failed; findRequiredView fails rather than returning null.
        view = finder.findRequiredView(source, 2131558534, "field 'mNameEdit'");
        target.mNameEdit = finder.castView(view, 2131558534, "field 'mNameEdit'");
        view = finder.findRequiredView(source, 2131558535, "field 'mSpinnerSex'");
        target.mSpinnerSex = finder.castView(view, 2131558535, "field 'mSpinnerSex'");
        view = finder.findRequiredView(source, 2131558536, "field 'mCountryEdit'");
        target.mCountryEdit = finder.castView(view, 2131558536, "field 'mCountryEdit'");
        view = finder.findRequiredView(source, 2131558537, "field 'mCityEdit'");
        target.mCityEdit = finder.castView(view, 2131558537, "field 'mCityEdit'");
        view = finder.findRequiredView(source, 2131558538, "field 'mPhoneEdit'");
        target.mPhoneEdit = finder.castView(view, 2131558538, "field 'mPhoneEdit'");
        view = finder.findRequiredView(source, 2131558539, "field 'mEmailEdit'");
        target.mEmailEdit = finder.castView(view, 2131558539, "field 'mEmailEdit'");
        view = finder.findRequiredView(source, 2131558540, "field 'mPostEdit'");
        target.mPostEdit = finder.castView(view, 2131558540, "field 'mPostEdit'");
        view = finder.findRequiredView(source, 2131558541, "field 'mCompanyEdit'");
        target.mCompanyEdit = finder.castView(view, 2131558541, "field 'mCompanyEdit'");
        view = finder.findRequiredView(source, 2131558533, "field 'mNextBtn'");
        target.mNextBtn = finder.castView(view, 2131558533, "field 'mNextBtn'");
    }

    @Override
    public void unbind(final T target) {
        target.mNameEdit = null;
        target.mSpinnerSex = null;
        target.mCountryEdit = null;
        target.mCityEdit = null;
        target.mPhoneEdit = null;
        target.mEmailEdit = null;
        target.mPostEdit = null;
        target.mCompanyEdit = null;
        target.mNextBtn = null;
    }
}
