/*
 * Fills the answer screen from the question-loading response, branching on "answer_status".
 * "refunded" and a failed request both show the empty layout and hide the confirm button and
 * answer editor. "finished" swaps to the question detail screen for the same question id. Any
 * other status parses the "answer" object into the title, asker name, identity, price and avatar
 * views.
 */
package com.zalrotro.question.olderquestion;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalrotro.common.image.ImageLoaderHolder;
import com.zalrotro.common.net.control.ServerFinishListener;
import com.zalrotro.common.net.control.ServerResult;
import com.zalrotro.question.myquestion.MyQuestionDetailActivity;

class AnswerQuestionLoadCallback implements ServerFinishListener {

	final QBAnswerQuestionActivity activity;

	AnswerQuestionLoadCallback(QBAnswerQuestionActivity activity) {
		this.activity = activity;
	}


	@Override
	public void serverFinish(ServerResult result) {

		if (result.isContinue) {
			String status = result.bodyData.optString("answer_status");
			if (status.equals("refunded")) {
				activity.mEmptyLayout.setVisibility(View.VISIBLE);
				activity.mConfirmBtn.setVisibility(View.GONE);
				activity.mAnswerContentEdit.setVisibility(View.GONE);
			} else if (status.equals("finished")) {//回答过了
				Intent intent = new Intent(activity, MyQuestionDetailActivity.class);
				intent.putExtra("question_id", activity.questionId);
				activity.startActivity(intent);
				// Finishing removes the answer screen from the back stack, so pressing back on the
				// detail screen does not return to an answer form for a question already answered.
				activity.finish();
			} else {
				AnswerQuestionInfoModel model = JSON.parseObject(result.bodyData.optString("answer"), AnswerQuestionInfoModel.class);
				// When parsing yields null, the question views are left as the layout defined
				// them.
				if(model!=null){
					activity.mQuestionContentTv.setText(model.getTitle());
					activity.mUserNameTv.setText(model.getName());
					// An empty identity hides the post label rather than leaving a blank label in
					// its place.
					if(TextUtils.isEmpty(model.getIdentity())){
						activity.mUserPostTv.setVisibility(View.GONE);
					}else{
						activity.mUserPostTv.setVisibility(View.VISIBLE);
						activity.mUserPostTv.setText(model.getIdentity());
					}
					activity.mUserRevenueTv.setText(model.getPrice());
					ImageLoaderHolder.getInstance().displayImage(activity, activity.mUserIconIv,
							"http://media.example/" + model.getFace());
				}
			}

		} else {
			activity.mEmptyLayout.setVisibility(View.VISIBLE);
			activity.mConfirmBtn.setVisibility(View.GONE);
			activity.mAnswerContentEdit.setVisibility(View.GONE);
		}
	}
}
