/*
 * Turns the question detail reply into the state of MyQuestionDetailActivity. The body is parsed
 * with fastjson into QuestionDetailModel, then the callback writes answer text, counts, share
 * fields and the visibility of many views straight into the activity's fields. It picks one of two
 * header layouts by is_answer, truncated or full answer by need_pay, and shows the vote area by
 * need_evaluation. Related answers and viewers go into the activity's two adapters. It runs on
 * every detail load, including the reload after payment, and always ends by scrolling to the top.
 */
package com.zalrotro.question.myquestion;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalrotro.R;
import com.zalrotro.common.image.ImageLoaderHolder;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;

class QuestionDetailCallback implements ServerFinishListener {

    final MyQuestionDetailActivity activity;

    QuestionDetailCallback(MyQuestionDetailActivity myQuestionDetailActivity) {
        activity = myQuestionDetailActivity;
    }

    @Override
    public void serverFinish(ServerResult result) {
        // If the request did not continue, nothing is parsed, but the final scroll still runs.
        if (result.isContinue) {
            QuestionDetailModel questionDetailModel =
                    JSON.parseObject(result.bodyData.toString(), QuestionDetailModel.class);
            if (questionDetailModel != null) {
                // A missing answer skips all answer fields and the need_pay switch, leaving those
                // views as the layout or an earlier load left them.
                QuestionDetailModel.AnswerBean answer = questionDetailModel.getAnswer();
                if (answer != null) {
                    // is_answer selects the preview header fields, otherwise the normal header;
                    // only the normal branch records seniority_id into userId.
                    if (questionDetailModel.isIs_answer()) {
                        ImageLoaderHolder.getInstance()
                                .displayImage(activity.context, activity.mUserIconPreview,
                                        "http://qa-service.example/" + answer.getFace());
                        activity.mQuestionTitlePreviewTv.setText(answer.getTitle());
                        activity.mUserNamePreviewTv.setText(answer.getName());
                        activity.mUserPostPreviewTv.setText(answer.getIdentity());
                        activity.mUserRevenuePreviewTv.setText(answer.getPrice());
                        // An empty or null identity hides the post line so no blank row is left.
                        if (TextUtils.isEmpty(answer.getIdentity())) {
                            activity.mUserPostPreviewTv.setVisibility(View.GONE);
                        } else {
                            activity.mUserPostPreviewTv.setVisibility(View.VISIBLE);
                            activity.mUserPostPreviewTv.setText(answer.getIdentity());
                        }
                    } else {
                        ImageLoaderHolder.getInstance()
                                .displayImage(activity.context, activity.mUserIcon,
                                        "http://qa-service.example/" + answer.getFace());
                        activity.mQuestionTitleTv.setText(answer.getTitle());
                        activity.mUserNameTv.setText(answer.getName());
                        activity.mUserPostTv.setText(answer.getIdentity());
                        activity.mUserRevenueTv.setText(answer.getPrice());
                        activity.userId = answer.getSeniority_id();
                        if (TextUtils.isEmpty(answer.getIdentity())) {
                            activity.mUserPostTv.setVisibility(View.GONE);
                        } else {
                            activity.mUserPostTv.setVisibility(View.VISIBLE);
                            activity.mUserPostTv.setText(answer.getIdentity());
                        }
                    }
                    // Share values are stored on the activity for its share action; shareUrl takes
                    // the answer's content value and shareImagePath its seniority_face.
                    activity.shareTitle = answer.getShare_title();
                    activity.shareContent = answer.getShare_content();
                    activity.shareImagePath = answer.getSeniority_face();
                    activity.shareUrl = answer.getContent();
                    activity.mAnswerContentTv.setText(answer.getContent());
                    activity.mAnswerContentSingleTv.setText(answer.getContent());
                    // watch_number is a format string filled with see_count.
                    activity.mLookCountTv.setText(activity.getString(R.string.watch_number, answer.getSee_count()));
                    // Empty or null counts are written as "0", so VoteCallback's integer parse
                    // starts from a number when the server sends none.
                    activity.mYesZanTv.setText(TextUtils.isEmpty(answer.getGood_count()) ? "0" : answer.getGood_count());
                    activity.mNoZanTv.setText(TextUtils.isEmpty(answer.getBad_count()) ? "0" : answer.getBad_count());
                    // need_pay shows the single-line content with the look button and hides the
                    // full content and share layout; PayResultListener performs the reverse swap
                    // after payment.
                    if (answer.isNeed_pay()) {
                        activity.mAnswerContentSingleTv.setVisibility(View.VISIBLE);
                        activity.mLookQuestionBtn.setVisibility(View.VISIBLE);
                        activity.mAnswerContentTv.setVisibility(View.GONE);
                        activity.mShareQuestionLayout.setVisibility(View.GONE);
                    } else {
                        activity.mAnswerContentSingleTv.setVisibility(View.GONE);
                        activity.mLookQuestionBtn.setVisibility(View.GONE);
                        activity.mAnswerContentTv.setVisibility(View.VISIBLE);
                        activity.mShareQuestionLayout.setVisibility(View.VISIBLE);
                    }
                }
                // The share description is shown only to the questioner or the answerer.
                if (questionDetailModel.isIs_answer() || questionDetailModel.is_questioner()) {
                    activity.mShareDescribeTv.setVisibility(View.VISIBLE);
                    activity.mShareQuestionLayout.setEnabled(true);
                } else {
                    activity.mShareDescribeTv.setVisibility(View.GONE);
                    activity.mShareQuestionLayout.setEnabled(true);
                }
                // The vote area shows only when an answer exists and asks for evaluation.
                // Evaluation 1 selects the Zan button and paints its label red, 2 does the same
                // for the not-Zan button, and any other value resets both to unselected gray.
                if (answer != null && answer.isNeed_evaluation()) {
                    activity.mCommentLayout.setVisibility(View.VISIBLE);
                    activity.mCommentTopLine.setVisibility(View.VISIBLE);
                    if (answer.getEvaluation() == 1) {
                        activity.mZanCommentBtn.setSelected(true);
                        activity.mZanTv.setTextColor(activity.getResources().getColor(R.color.qb_red));
                    } else if (answer.getEvaluation() == 2) {
                        activity.mNotZanCommentBtn.setSelected(true);
                        activity.mHeHeTv.setTextColor(activity.getResources().getColor(R.color.qb_red));
                    } else {
                        activity.mZanCommentBtn.setSelected(false);
                        activity.mNotZanCommentBtn.setSelected(false);
                        activity.mZanTv.setTextColor(activity.getResources().getColor(R.color.qb_font_gray));
                        activity.mHeHeTv.setTextColor(activity.getResources().getColor(R.color.qb_font_gray));
                    }
                } else {
                    activity.mCommentLayout.setVisibility(View.GONE);
                    activity.mCommentTopLine.setVisibility(View.GONE);
                }

                // Answerer view: the preview header replaces the normal one, and in preview mode
                // the look/Zan row and viewer grid are hidden too; the viewers check further down
                // runs later and can set the grid visible again.
                if (questionDetailModel.isIs_answer()) {
                    activity.setTitle(R.string.qb_question_preview);
                    activity.mUserInfoLayoutPreview.setVisibility(View.VISIBLE);
                    activity.mQuestionTitlePreviewTv.setVisibility(View.VISIBLE);
                    activity.mUserInfoLayout.setVisibility(View.GONE);
                    activity.mQuestionTitleTv.setVisibility(View.GONE);
                    if (activity.isPreview) {
                        activity.mLookZanLayout.setVisibility(View.GONE);
                        activity.mUserIconGridView.setVisibility(View.GONE);
                    } else {
                        activity.mLookZanLayout.setVisibility(View.VISIBLE);
                        activity.mUserIconGridView.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.mLookZanLayout.setVisibility(View.VISIBLE);
                    activity.mUserInfoLayout.setVisibility(View.VISIBLE);
                    activity.mQuestionTitleTv.setVisibility(View.VISIBLE);
                    activity.mUserInfoLayoutPreview.setVisibility(View.GONE);
                    activity.mQuestionTitlePreviewTv.setVisibility(View.GONE);
                }
                // getRelated_answers() must not be null here, since size() is called on it
                // directly; an empty list hides the related section.
                if (questionDetailModel.getRelated_answers().size() > 0) {
                    activity.relatedAdapter.addAll(questionDetailModel.getRelated_answers());
                    activity.mAboutQuestionLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.mAboutQuestionLayout.setVisibility(View.GONE);
                }
                // Viewer faces fill the icon grid through AnswerViewersAdapter; an empty list
                // hides the grid whatever the is_answer branch set.
                if (questionDetailModel.getAnswer_viewers().size() > 0) {
                    activity.userIconAdapter.addAll(questionDetailModel.getAnswer_viewers());
                    activity.mUserIconGridView.setVisibility(View.VISIBLE);
                } else {
                    activity.mUserIconGridView.setVisibility(View.GONE);
                }
            }
        }
        // Runs after every reply, successful or not, so the refreshed screen is shown from its
        // top.
        activity.mScrollView.smoothScrollTo(0,0);
    }
}
