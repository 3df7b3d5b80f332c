/*
 * Shows one answer named by the "question_id" extra and lets the user open PersonActivity from the
 * icon, pay through the look button, vote once and share the answer's page. onCreate binds the
 * views, wires listeners in init, then sends the detail request; QuestionDetailCallback receives
 * its result. Paying takes two steps: getOrderIdRequest posts the answer id, and once orderId is
 * non-empty the look button opens showPayDialog for it. Share buttons report through shareClick,
 * and activity results are forwarded to the Weibo and UMeng share code.
 */
package com.zalrotro.question.myquestion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.zalrotro.common.pay.PayDialog;
import com.zalrotro.common.view.CustomButton;
import com.zalrotro.common.view.NoScrollListView;
import com.zalrotro.person.PersonActivity;
import com.zalrotro.share.weibo.WeiboShare;
import com.zalrotro.share.wechat.WeChatShare;
import com.zalrotro.share.ui.ShareClickListener;
import com.zalrotro.share.ui.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class MyQuestionDetailActivity extends BaseActivity implements ShareClickListener {
    @Bind(R.id.user_icon)
    ImageView mUserIcon;
    @Bind(R.id.question_title_tv)
    TextView mQuestionTitleTv;
    @Bind(R.id.user_name_tv)
    TextView mUserNameTv;
    @Bind(R.id.user_post_tv)
    TextView mUserPostTv;
    @Bind(R.id.user_revenue_tv)
    TextView mUserRevenueTv;
    @Bind(R.id.answer_content_tv)
    TextView mAnswerContentTv;
    @Bind(R.id.answer_content_single_tv)
    TextView mAnswerContentSingleTv;
    @Bind(R.id.user_info_layout)
    RelativeLayout mUserInfoLayout;
    @Bind(R.id.user_icon_preview)
    ImageView mUserIconPreview;
    @Bind(R.id.question_title_preview_tv)
    TextView mQuestionTitlePreviewTv;
    @Bind(R.id.user_name_preview_tv)
    TextView mUserNamePreviewTv;
    @Bind(R.id.user_post_preview_tv)
    TextView mUserPostPreviewTv;
    @Bind(R.id.user_revenue_preview_tv)
    TextView mUserRevenuePreviewTv;
    @Bind(R.id.user_info_layout_preview)
    RelativeLayout mUserInfoLayoutPreview;
    @Bind(R.id.share_describe_tv)
    TextView mShareDescribeTv;
    @Bind(R.id.look_count_tv)
    TextView mLookCountTv;
    @Bind(R.id.yes_zan_tv)
    TextView mYesZanTv;
    @Bind(R.id.no_zan_tv)
    TextView mNoZanTv;
    @Bind(R.id.user_icon_gv)
    GridView mUserIconGridView;
    @Bind(R.id.share_question_layout)
    LinearLayout mShareQuestionLayout;
    @Bind(R.id.about_question_lv)
    NoScrollListView mAboutQuestionListView;
    @Bind(R.id.comment_layout)
    LinearLayout mCommentLayout;
    @Bind(R.id.about_question_layout)
    LinearLayout mAboutQuestionLayout;
    @Bind(R.id.no_zan_comment_btn)
    CustomButton mNotZanCommentBtn;
    @Bind(R.id.zan_comment_btn)
    CustomButton mZanCommentBtn;
    @Bind(R.id.look_question_btn)
    CustomButton mLookQuestionBtn;
    @Bind(R.id.look_zan_layout)
    RelativeLayout mLookZanLayout;
    @Bind(R.id.share_dialog)
    ShareDialog mShareDialog;
    @Bind(R.id.zan_layout)
    LinearLayout mZanLayout;
    @Bind(R.id.hehe_layout)
    LinearLayout mHeHeLayout;
    @Bind(R.id.no_zan_comment_tv)
    TextView mZanTv;
    @Bind(R.id.hehe_comment_tv)
    TextView mHeHeTv;
    @Bind(R.id.comment_top_line_view)
    View mCommentTopLine;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * Created in init with null data and attached to the grid and the related-answers list.
     */
    AnswerViewersAdapter userIconAdapter;
    RelatedAnswersAdapter relatedAdapter;
    /**
     * Read in init from the intent and used in every request and share link; without the extra,
     * the URLs built here contain the text "null".
     */
    private String questionId;
    /**
     * userId, orderId and the share strings are never assigned in this class. While they are
     * empty, the icon tap does nothing and look taps request an order. Share taps other than
     * cancel are also ignored while the title or content is empty.
     */
    String userId;
    String shareTitle;
    String shareContent;
    String shareImagePath;
    String shareUrl;
    /**
     * From the "is_preview" extra, false by default; when true, releasing back sets RESULT_OK.
     */
    boolean isPreview;
    boolean isLoaded;
    String orderId;
    /**
     * The order matters: views are bound before init uses them, and init sets questionId before
     * getQuestionDetailRequest puts it in the URL.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question_detail);
        ButterKnife.bind(this);
        init();
        getQuestionDetailRequest();
    }

    public void init() {
        setTitle(R.string.my_question_detail);
        questionId = getIntent().getStringExtra("question_id");
        isPreview = getIntent().getBooleanExtra("is_preview", false);
        // The comment area and its divider line start hidden.
        mCommentLayout.setVisibility(View.GONE);
        mCommentTopLine.setVisibility(View.GONE);
        // This activity handles these clicks itself in onClick.
        mUserIcon.setOnClickListener(this);
        mShareQuestionLayout.setOnClickListener(this);
        mYesZanTv.setOnClickListener(this);
        mNoZanTv.setOnClickListener(this);
        mNotZanCommentBtn.setOnClickListener(this);
        mZanCommentBtn.setOnClickListener(this);
        mLookQuestionBtn.setOnClickListener(this);
        // The share dialog calls shareClick on this activity for each of its buttons.
        mShareDialog.listener = this;
        mZanLayout.setOnClickListener(this);
        mHeHeLayout.setOnClickListener(this);

        userIconAdapter = new AnswerViewersAdapter(this, null, R.layout.item_gridview_answer_user_icon);
        mUserIconGridView.setAdapter(userIconAdapter);
        relatedAdapter = new RelatedAnswersAdapter(this, null, R.layout.item_answer_list);
        // With this flag the first related row gets no top margin.
        relatedAdapter.setFirstMarginTop(true);
        mAboutQuestionListView.setAdapter(relatedAdapter);
        mAboutQuestionListView.setOnItemClickListener(new RelatedAnswerClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's onClick runs first for every tap; then the cases below handle this
        // screen's ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_iv:
                // As in onBackPressed, the app-wide ready flag is cleared when leaving this
                // screen.
                BaseApplication.ready = false;
                finish();
                break;
            case R.id.user_icon:
                // Without a known userId the icon tap does nothing.
                if (!TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(this, PersonActivity.class);
                    intent.putExtra("id", userId);
                    startActivity(intent);
                }
                break;
            case R.id.share_question_layout:
                mShareDialog.setSinaVisibility(View.GONE);
                mShareDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.look_question_btn:
                // With no order yet, one is requested with isShow true; once orderId is set, later
                // taps go straight to the pay dialog.
                if (TextUtils.isEmpty(orderId)) {
                    getOrderIdRequest(true);
                } else {
                    showPayDialog();
                }
                break;
            case R.id.zan_layout:
            case R.id.zan_comment_btn:
                // A vote is accepted only while neither button is selected, so each screen allows
                // one vote: after either vote, every further tap shows the no_commit_answer toast.
                // Selection is set before the request is sent, so a repeat tap is blocked at once.
                if (mZanCommentBtn.isSelected() || mNotZanCommentBtn.isSelected()) {
                    new MessageToast().show(R.string.no_commit_answer);
                } else {
                    startAnimation(mZanCommentBtn);
                    mZanCommentBtn.setSelected(true);
                    mZanTv.setTextColor(getResources().getColor(R.color.zan_hehe_text_color));
                    mNotZanCommentBtn.setSelected(false);
                    mHeHeTv.setTextColor(getResources().getColor(R.color.colorAccent));
                    // Zan sends evaluation 1; the hehe path below sends 2.
                    commitCommentRequest(1);
                }
                break;
            case R.id.hehe_layout:
            case R.id.no_zan_comment_btn:
                if (mZanCommentBtn.isSelected() || mNotZanCommentBtn.isSelected()) {
                    new MessageToast().show(R.string.no_commit_answer);
                } else {
                    startAnimation(mNotZanCommentBtn);
                    mNotZanCommentBtn.setSelected(true);
                    mHeHeTv.setTextColor(getResources().getColor(R.color.zan_hehe_text_color));
                    mZanCommentBtn.setSelected(false);
                    mZanTv.setTextColor(getResources().getColor(R.color.colorAccent));
                    commitCommentRequest(2);
                }
                break;
            default:
                break;

        }
    }

    public void getQuestionDetailRequest() {
        // GET for the answer; the URL is the id followed by "?" with no parameters. ProgressDialog
        // starts the request, and QuestionDetailCallback gets the result.
        NetRequest netRequest = new NetRequest(Request.Method.GET, "https://service.example/transaction_app/answers/" + questionId + "?", new Object[]{});
        netRequest.finishListener = new QuestionDetailCallback(this);
        new ProgressDialog(context).startControl(netRequest);
    }

    public void getOrderIdRequest(boolean isShow) {
        // Asks for an order id with answer_id in the body. Unlike the detail request, it is
        // started directly by startVolley; PayOrderCallback gets isShow, which onClick passes as
        // true.
        NetRequest netRequest = new NetRequest(Request.Method.POST, "https://service.example/transaction_app/user_answers", new Object[]{"answer_id", questionId});
        netRequest.finishListener = new PayOrderCallback(this, isShow);
        netRequest.startVolley();
    }

    public void showPayDialog() {
        // Opens the pay dialog for orderId with the pay endpoint, tagged "CloseAQDialog", then
        // attaches PayResultListener through setPayCallBack.
        PayDialog payFragment = PayDialog.newInstance(orderId, "https://service.example/transaction_app/user_answers/pay");
        payFragment.show(getFragmentManager(), "CloseAQDialog");
        payFragment.setPayCallBack(new PayResultListener(this));
    }

    public void commitCommentRequest(int evaluation) {
        // The body sends evaluation as a string, for example "1" for zan, together with questionId
        // under the order_id key; VoteCallback gets the same int.
        NetRequest netRequest = new NetRequest(Request.Method.POST, "https://service.example/transaction_app/answers/comment", new Object[]{"evaluation", String.valueOf(evaluation), "order_id", questionId});
        netRequest.finishListener = new VoteCallback(this, evaluation);
        netRequest.startVolley();
    }

    /**
     * Kept so onActivityResult can pass results to the Weibo share; null until the first sina tap
     * and replaced by each later one.
     */
    private WeiboShare shareHelper;
    /**
     * One listener instance serves both WeChat targets.
     */
    private UMShareListener shareListener = new ShareListener(this);

    @Override
    public void shareClick(int id) {
        // Share taps are ignored until both title and content are set; only cancel closes the
        // dialog in that case.
        if ((TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent)) && id != R.id.cancel) {
            return;
        }
        switch (id) {
            case R.id.sina:
                shareHelper = new WeiboShare(this);
                shareHelper.sendMultiMessage("https://service.example/app/answers/" + questionId, shareTitle, shareContent);
                mShareDialog.setVisibility(View.GONE);
                break;
            case R.id.wechat:
                // When isWeixinAvilible is false, a fixed toast shows instead; the dialog closes
                // either way.
                if (WeChatShare.getInstent().isWeixinAvilible()) {
                    shareWeiXin(SHARE_MEDIA.WEIXIN, shareTitle, shareContent, "https://service.example/app/answers/" + questionId, shareListener);
                } else {
                    new MessageToast().show("\u8bf7\u5b89\u88c5\u5fae\u4fe1");
                }
                mShareDialog.setVisibility(View.GONE);
                break;
            case R.id.moments:
                if (WeChatShare.getInstent().isWeixinAvilible()) {
                    // Same as wechat, but shares to WEIXIN_CIRCLE.
                    shareWeiXin(SHARE_MEDIA.WEIXIN_CIRCLE, shareTitle, shareContent, "https://service.example/app/answers/" + questionId, shareListener);
                } else {
                    new MessageToast().show("\u8bf7\u5b89\u88c5\u5fae\u4fe1");
                }
                mShareDialog.setVisibility(View.GONE);
                break;
            case R.id.cancel:
                mShareDialog.setVisibility(View.GONE);
                break;
            default:
                // Any other id also closes the dialog.
                mShareDialog.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds a UMImage from the host plus shareImagePath; a null path gives a URL ending in
     * "null". Then sends the title, text, link and image to the chosen platform, reporting to the
     * given listener.
     */
    public void shareWeiXin(SHARE_MEDIA type, String title, String content, String targetUrl, UMShareListener shareListener) {
        UMImage image = new UMImage(this, "https://service.example/" + shareImagePath);
        new ShareAction(this)
                .setPlatform(type)
                .setCallback(shareListener)
                .withTitle(title)
                .withText(content)
                .withTargetUrl(targetUrl)
                .withMedia(image)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the Weibo helper if one was created and always to UMShareAPI, so both
        // share flows receive them.
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) {
            shareHelper.onResult(requestCode, resultCode, data);
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // In preview mode the result is set before super.onKeyUp handles back, so the caller gets
        // RESULT_OK rather than the default canceled result.
        if (keyCode == KeyEvent.KEYCODE_BACK && isPreview) {
            setResult(RESULT_OK);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the app-wide ready flag after the default back handling, like the back_iv case.
        BaseApplication.ready = false;
    }

    public void startAnimation(Button button) {
        // Plays the zan_animation resource on the vote button just selected.
        button.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zan_animation));
    }
}
