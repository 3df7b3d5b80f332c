/*
 * Lets the user write and submit an answer to a question. onCreate binds views, reads question_id
 * from the intent, restores a saved draft from UserPrefs and loads the question info with a GET
 * under a progress dialog, whose reply AnswerQuestionLoadCallback handles. The confirm button
 * sends the trimmed text with a PUT handled by AnswerSubmitCallback. Leaving through the left
 * title icon or the back key clears BaseApplication.ready.
 */
package com.zalrotro.question.olderquestion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.base.BaseApplication;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.MessageToast;
import com.zalrotro.common.net.view.ProgressDialog;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.view.CustomButton;

public class QBAnswerQuestionActivity extends BaseActivity {

    @Bind(R.id.tv_question_content) TextView mQuestionContentTv;
    @Bind(R.id.tv_user_name) TextView mUserNameTv;
    @Bind(R.id.tv_user_post) TextView mUserPostTv;
    @Bind(R.id.tv_user_revenue) TextView mUserRevenueTv;
    @Bind(R.id.iv_user_icon) ImageView mUserIconIv;
    @Bind(R.id.customerBlueBtn) CustomButton mConfirmBtn;
    @Bind(R.id.et_answer_content) EditText mAnswerContentEdit;
    @Bind(R.id.ll_empty) LinearLayout mEmptyLayout;
    /**
     * Read from the question_id extra and used both as the order_id query value of the load
     * request and as the path segment of the submit request.
     */
    String questionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_question);
        // Must run after setContentView so the annotated views exist, and before any bound field
        // is touched below.
        ButterKnife.bind(this);
        setTitle(R.string.qb_answer_question);
        questionId = getIntent().getStringExtra("question_id");
        mConfirmBtn.setOnClickListener(this);
        mAnswerContentEdit.addTextChangedListener(new AnswerContentWatcher(this));
        // A saved draft is restored only when non-empty; it is set after the watcher is attached,
        // so the watcher also sees this text.
        if (!TextUtils.isEmpty(UserPrefs.getAnswerContent())) {
            mAnswerContentEdit.setText(UserPrefs.getAnswerContent());
        }
        getAnswerInfoRequest();
    }

    public void getAnswerInfoRequest() {
        NetRequest request = new NetRequest(Request.Method.GET,
                "http://qa-service.example/transaction_app/answers/answer?order_id=" + questionId + "&",
                new Object[0]);
        request.finishListener = new AnswerQuestionLoadCallback(this);
        new ProgressDialog(context).startControl(request);
    }

    public void commitAnswerRequest() {
        String content = mAnswerContentEdit.getText().toString().trim();
        // Whitespace-only input trims to empty and is rejected with a toast, so no request is
        // sent.
        if (TextUtils.isEmpty(content)) {
            new MessageToast().show(R.string.qb_toast_answer_content_length);
        } else {
            NetRequest request = new NetRequest(Request.Method.PUT,
                    "http://qa-service.example/transaction_app/answers/" + questionId,
                    new Object[]{"content", content});
            request.finishListener = new AnswerSubmitCallback(this);
            new ProgressDialog(this).startControl(request);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.customerBlueBtn:
                commitAnswerRequest();
                break;
        }
    }

    @Override
    public void fClick(int viewId) {
        super.fClick(viewId);
        switch (viewId) {
            case R.id.iv_left:
                // ready is cleared on both ways out, the title back icon here and the system back
                // in onBackPressed.
                BaseApplication.ready = false;
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BaseApplication.ready = false;
    }
}
