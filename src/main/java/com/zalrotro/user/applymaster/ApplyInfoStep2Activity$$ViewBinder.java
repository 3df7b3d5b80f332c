/*
 * Wires each view field of ApplyInfoStep2Activity to its layout view by id, and clears those
 * fields again. bind looks up every id in the source and casts the view to the field's declared
 * type. ButterKnife's findRequiredView throws if an id is absent. unbind sets the same fifteen
 * fields back to null, so the activity holds no view references afterwards.
 */
package com.zalrotro.user.applymaster;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrotro.R;

public class ApplyInfoStep2Activity$$ViewBinder<T extends ApplyInfoStep2Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup. Each pair of lines finds by id and then casts, so a
        // layout that drops or retypes one of these ids fails here at bind time rather than later
        // at first use.
        View view;
        view = finder.findRequiredView(source, R.id.apply_seniority_next_btn_01, "field 'mNextBtn'");
        target.mNextBtn = finder.castView(view, R.id.apply_seniority_next_btn_01, "field 'mNextBtn'");
        view = finder.findRequiredView(source, R.id.apply_seniority_interested_select, "field 'mRangeService'");
        target.mRangeService = finder.castView(view, R.id.apply_seniority_interested_select, "field 'mRangeService'");
        view = finder.findRequiredView(source, R.id.apply_seniority_subject_edit, "field 'mSubjectEdit'");
        target.mSubjectEdit = finder.castView(view, R.id.apply_seniority_subject_edit, "field 'mSubjectEdit'");
        view = finder.findRequiredView(source, R.id.apply_seniority_base_information_edit, "field 'mBaseContentEdit'");
        target.mBaseContentEdit = finder.castView(view, R.id.apply_seniority_base_information_edit, "field 'mBaseContentEdit'");
        view = finder.findRequiredView(source, R.id.apply_seniority_content_edit, "field 'mQuestionEdit'");
        target.mQuestionEdit = finder.castView(view, R.id.apply_seniority_content_edit, "field 'mQuestionEdit'");
        view = finder.findRequiredView(source, R.id.apply_seniority_price_edit, "field 'mPriceEdit'");
        target.mPriceEdit = finder.castView(view, R.id.apply_seniority_price_edit, "field 'mPriceEdit'");
        // The id switch_btn_01 must match both the layout and the @Bind on mFreeSwitchBtn;
        // renaming it in one place alone breaks binding.
        view = finder.findRequiredView(source, R.id.switch_btn_01, "field 'mFreeSwitchBtn'");
        target.mFreeSwitchBtn = finder.castView(view, R.id.switch_btn_01, "field 'mFreeSwitchBtn'");
        view = finder.findRequiredView(source, R.id.apply_set_time, "field 'mTimeSeekBar'");
        target.mTimeSeekBar = finder.castView(view, R.id.apply_set_time, "field 'mTimeSeekBar'");
        view = finder.findRequiredView(source, R.id.apply_set_frequency, "field 'mTimingListView'");
        target.mTimingListView = finder.castView(view, R.id.apply_set_frequency, "field 'mTimingListView'");
        view = finder.findRequiredView(source, R.id.base_eg, "field 'mBaseContetnExample'");
        target.mBaseContetnExample = finder.castView(view, R.id.base_eg, "field 'mBaseContetnExample'");
        view = finder.findRequiredView(source, R.id.question_eg, "field 'mQuestionsExample'");
        target.mQuestionsExample = finder.castView(view, R.id.question_eg, "field 'mQuestionsExample'");
        view = finder.findRequiredView(source, R.id.first_free_layout, "field 'mFirstFreeLayout'");
        target.mFirstFreeLayout = finder.castView(view, R.id.first_free_layout, "field 'mFirstFreeLayout'");
        view = finder.findRequiredView(source, R.id.first_free_text, "field 'mFirstFreeText'");
        target.mFirstFreeText = finder.castView(view, R.id.first_free_text, "field 'mFirstFreeText'");
        view = finder.findRequiredView(source, R.id.first_free_description, "field 'mFirstFreeDescription'");
        target.mFirstFreeDescription = finder.castView(view, R.id.first_free_description, "field 'mFirstFreeDescription'");
        view = finder.findRequiredView(source, R.id.top_phone_layout, "field 'mTopPhoneLayout'");
        target.mTopPhoneLayout = finder.castView(view, R.id.top_phone_layout, "field 'mTopPhoneLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mNextBtn = null;
        target.mRangeService = null;
        target.mSubjectEdit = null;
        target.mBaseContentEdit = null;
        target.mQuestionEdit = null;
        target.mPriceEdit = null;
        target.mFreeSwitchBtn = null;
        target.mTimeSeekBar = null;
        target.mTimingListView = null;
        target.mBaseContetnExample = null;
        target.mQuestionsExample = null;
        target.mFirstFreeLayout = null;
        target.mFirstFreeText = null;
        target.mFirstFreeDescription = null;
        target.mTopPhoneLayout = null;
    }
}
