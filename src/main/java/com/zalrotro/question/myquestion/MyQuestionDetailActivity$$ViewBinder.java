/*
 * Connects each @Bind field of MyQuestionDetailActivity to its view when ButterKnife.bind(this)
 * runs in onCreate, and clears those fields in unbind. For every field, bind looks the id up in
 * source and then casts the found view to the field's declared type. The activity's init uses
 * these fields right after binding. A layout lacking any of these ids therefore fails onCreate
 * with an exception before init runs.
 */
package com.zalrotro.question.myquestion;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalrotro.R;

/**
 * ButterKnife locates this binder by the activity's class name plus the $$ViewBinder suffix; T
 * also admits subclasses of the activity.
 */
public class MyQuestionDetailActivity$$ViewBinder<T extends MyQuestionDetailActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent, naming the quoted field in the message;
   * castView throws with the same text when the view is not of the field's type.
   */
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // The header block: icon, title, name, post and revenue views, each cast to the type declared
    // on the activity's field.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.question_title_tv, "field 'mQuestionTitleTv'");
    target.mQuestionTitleTv = finder.castView(view, R.id.question_title_tv, "field 'mQuestionTitleTv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view, R.id.user_name_tv, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.user_post_tv, "field 'mUserPostTv'");
    target.mUserPostTv = finder.castView(view, R.id.user_post_tv, "field 'mUserPostTv'");
    view = finder.findRequiredView(source, R.id.user_revenue_tv, "field 'mUserRevenueTv'");
    target.mUserRevenueTv = finder.castView(view, R.id.user_revenue_tv, "field 'mUserRevenueTv'");
    view = finder.findRequiredView(source, R.id.answer_content_tv, "field 'mAnswerContentTv'");
    target.mAnswerContentTv = finder.castView(view, R.id.answer_content_tv, "field 'mAnswerContentTv'");
    view = finder.findRequiredView(source, R.id.user_info_layout, "field 'mUserInfoLayout'");
    target.mUserInfoLayout = finder.castView(view, R.id.user_info_layout, "field 'mUserInfoLayout'");
    // The _preview ids form a second header block with its own fields, bound the same way as the
    // first.
    view = finder.findRequiredView(source, R.id.user_icon_preview, "field 'mUserIconPreview'");
    target.mUserIconPreview = finder.castView(view, R.id.user_icon_preview, "field 'mUserIconPreview'");
    view = finder.findRequiredView(source, R.id.question_title_preview_tv, "field 'mQuestionTitlePreviewTv'");
    target.mQuestionTitlePreviewTv = finder.castView(view, R.id.question_title_preview_tv, "field 'mQuestionTitlePreviewTv'");
    view = finder.findRequiredView(source, R.id.user_name_preview_tv, "field 'mUserNamePreviewTv'");
    target.mUserNamePreviewTv = finder.castView(view, R.id.user_name_preview_tv, "field 'mUserNamePreviewTv'");
    view = finder.findRequiredView(source, R.id.user_post_preview_tv, "field 'mUserPostPreviewTv'");
    target.mUserPostPreviewTv = finder.castView(view, R.id.user_post_preview_tv, "field 'mUserPostPreviewTv'");
    view = finder.findRequiredView(source, R.id.user_revenue_preview_tv, "field 'mUserRevenuePreviewTv'");
    target.mUserRevenuePreviewTv = finder.castView(view, R.id.user_revenue_preview_tv, "field 'mUserRevenuePreviewTv'");
    view = finder.findRequiredView(source, R.id.user_info_layout_preview, "field 'mUserInfoLayoutPreview'");
    target.mUserInfoLayoutPreview = finder.castView(view, R.id.user_info_layout_preview, "field 'mUserInfoLayoutPreview'");
    view = finder.findRequiredView(source, R.id.share_describe_tv, "field 'mShareDescribeTv'");
    target.mShareDescribeTv = finder.castView(view, R.id.share_describe_tv, "field 'mShareDescribeTv'");
    // look_count_tv, yes_zan_tv and no_zan_tv are plain TextViews; the activity makes the last two
    // clickable in init.
    view = finder.findRequiredView(source, R.id.look_count_tv, "field 'mLookCountTv'");
    target.mLookCountTv = finder.castView(view, R.id.look_count_tv, "field 'mLookCountTv'");
    view = finder.findRequiredView(source, R.id.yes_zan_tv, "field 'mYesZanTv'");
    target.mYesZanTv = finder.castView(view, R.id.yes_zan_tv, "field 'mYesZanTv'");
    view = finder.findRequiredView(source, R.id.no_zan_tv, "field 'mNoZanTv'");
    target.mNoZanTv = finder.castView(view, R.id.no_zan_tv, "field 'mNoZanTv'");
    // user_icon_gv is the grid that the activity fills through AnswerViewersAdapter.
    view = finder.findRequiredView(source, R.id.user_icon_gv, "field 'mUserIconGridView'");
    target.mUserIconGridView = finder.castView(view, R.id.user_icon_gv, "field 'mUserIconGridView'");
    view = finder.findRequiredView(source, R.id.share_question_layout, "field 'mShareQuestionLayout'");
    target.mShareQuestionLayout = finder.castView(view, R.id.share_question_layout, "field 'mShareQuestionLayout'");
    // about_question_lv must be a NoScrollListView in the layout, since castView converts to that
    // field type.
    view = finder.findRequiredView(source, R.id.about_question_lv, "field 'mAboutQuestionListView'");
    target.mAboutQuestionListView = finder.castView(view, R.id.about_question_lv, "field 'mAboutQuestionListView'");
    // comment_layout and about_question_layout are container layouts; init hides comment_layout at
    // start.
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'mCommentLayout'");
    target.mCommentLayout = finder.castView(view, R.id.comment_layout, "field 'mCommentLayout'");
    view = finder.findRequiredView(source, R.id.about_question_layout, "field 'mAboutQuestionLayout'");
    target.mAboutQuestionLayout = finder.castView(view, R.id.about_question_layout, "field 'mAboutQuestionLayout'");
    // The two vote buttons; the activity reads their selected state to allow only one vote.
    view = finder.findRequiredView(source, R.id.no_zan_comment_btn, "field 'mNotZanCommentBtn'");
    target.mNotZanCommentBtn = finder.castView(view, R.id.no_zan_comment_btn, "field 'mNotZanCommentBtn'");
    view = finder.findRequiredView(source, R.id.zan_comment_btn, "field 'mZanCommentBtn'");
    target.mZanCommentBtn = finder.castView(view, R.id.zan_comment_btn, "field 'mZanCommentBtn'");
    view = finder.findRequiredView(source, R.id.answer_content_single_tv, "field 'mAnswerContentSingleTv'");
    target.mAnswerContentSingleTv = finder.castView(view, R.id.answer_content_single_tv, "field 'mAnswerContentSingleTv'");
    // look_question_btn is a CustomButton whose click starts the order and pay flow in the
    // activity.
    view = finder.findRequiredView(source, R.id.look_question_btn, "field 'mLookQuestionBtn'");
    target.mLookQuestionBtn = finder.castView(view, R.id.look_question_btn, "field 'mLookQuestionBtn'");
    view = finder.findRequiredView(source, R.id.look_zan_layout, "field 'mLookZanLayout'");
    target.mLookZanLayout = finder.castView(view, R.id.look_zan_layout, "field 'mLookZanLayout'");
    // share_dialog is a view inside the layout, cast to ShareDialog; the activity shows and hides
    // it by visibility.
    view = finder.findRequiredView(source, R.id.share_dialog, "field 'mShareDialog'");
    target.mShareDialog = finder.castView(view, R.id.share_dialog, "field 'mShareDialog'");
    view = finder.findRequiredView(source, R.id.zan_layout, "field 'mZanLayout'");
    target.mZanLayout = finder.castView(view, R.id.zan_layout, "field 'mZanLayout'");
    view = finder.findRequiredView(source, R.id.hehe_layout, "field 'mHeHeLayout'");
    target.mHeHeLayout = finder.castView(view, R.id.hehe_layout, "field 'mHeHeLayout'");
    // mZanTv takes no_zan_comment_tv; the activity recolors this label when mZanCommentBtn is
    // selected, so this id decides which label follows that button.
    view = finder.findRequiredView(source, R.id.no_zan_comment_tv, "field 'mZanTv'");
    target.mZanTv = finder.castView(view, R.id.no_zan_comment_tv, "field 'mZanTv'");
    view = finder.findRequiredView(source, R.id.hehe_comment_tv, "field 'mHeHeTv'");
    target.mHeHeTv = finder.castView(view, R.id.hehe_comment_tv, "field 'mHeHeTv'");
    // mCommentTopLine is a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.comment_top_line_view, "field 'mCommentTopLine'");
    target.mCommentTopLine = view;
    // Each lookup reads source on its own, so the order of these steps does not change the result.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
  }

  /**
   * Sets each field bound above back to null so the activity drops its view references; any of
   * them read after this is null.
   */
  @Override
  public void unbind(T target) {
    target.mUserIcon = null;
    target.mQuestionTitleTv = null;
    target.mUserNameTv = null;
    target.mUserPostTv = null;
    target.mUserRevenueTv = null;
    target.mAnswerContentTv = null;
    target.mUserInfoLayout = null;
    target.mUserIconPreview = null;
    target.mQuestionTitlePreviewTv = null;
    target.mUserNamePreviewTv = null;
    target.mUserPostPreviewTv = null;
    target.mUserRevenuePreviewTv = null;
    target.mUserInfoLayoutPreview = null;
    target.mShareDescribeTv = null;
    target.mLookCountTv = null;
    target.mYesZanTv = null;
    target.mNoZanTv = null;
    target.mUserIconGridView = null;
    target.mShareQuestionLayout = null;
    target.mAboutQuestionListView = null;
    target.mCommentLayout = null;
    target.mAboutQuestionLayout = null;
    target.mNotZanCommentBtn = null;
    target.mZanCommentBtn = null;
    target.mAnswerContentSingleTv = null;
    target.mLookQuestionBtn = null;
    target.mLookZanLayout = null;
    target.mShareDialog = null;
    target.mZanLayout = null;
    target.mHeHeLayout = null;
    target.mZanTv = null;
    target.mHeHeTv = null;
    target.mCommentTopLine = null;
    target.mScrollView = null;
  }
}
