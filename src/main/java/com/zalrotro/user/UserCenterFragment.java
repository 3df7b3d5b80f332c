/*
 * Runs the account tab. onActivityCreated finds the views and sends every registered click to
 * onClick, which switches on the view id. onResume redraws the avatar, the name and the
 * role-dependent panels from UserSession each time the tab shows. For a logged-in user it also
 * requests user info, with a callback that holds this fragment. Tip badges are hidden on every
 * resume and come back only when updateTipCounts runs with nonzero counts. Most entries in onClick
 * open the login screen when there is no token, and otherwise open the matching screen or web
 * page.
 */
package com.zalrotro.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.zalrotro.R;
import com.zalrotro.collect.CollectActivity;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.common.base.BaseFragment;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.web.WebActivity;
import com.zalrotro.home.ReviewedStatusIntentService;
import com.zalrotro.order.MyOrderActivity;
import com.zalrotro.order.older.Order_visit_toolder_Activity;
import com.zalrotro.person.PersonActivity;
import com.zalrotro.question.arragement.QuestionSetDialog;
import com.zalrotro.question.arragement.SetIdentityCardDialog;
import com.zalrotro.question.arragement.SetQuestionActivity;
import com.zalrotro.question.myquestion.MyQuestionActivity;
import com.zalrotro.question.olderquestion.QBMyWenDaActivity;
import com.zalrotro.user.applymaster.ApplyZalrotroActivity;
import com.zalrotro.user.bankcard.MyIncomingActivity;
import com.zalrotro.user.login.Login_regist_activity;
import com.zalrotro.user.older.theme.MyAllThemeActivity;
import com.zalrotro.user.privacy.AboutActivity;
import com.zalrotro.user.privacy.PrivacyActivity;

public class UserCenterFragment extends BaseFragment {
    ImageView avatarImage;
    TextView username;
    private TextView masterTipCount;
    private TextView juniorTipCount;
    private TextView answerTipCount;
    private TextView profileText;
    private TextView balanceText;
    /**
     * Shown only for users whose role is "1", as onResume decides.
     */
    private View masterPanel;
    private View applyButton;
    private RelativeLayout questionLayout;
    private RelativeLayout incomingLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_user_center, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the layout inflated in onCreateView, which exists by the time this
        // callback runs.
        View rootView = getView();
        setTitle("我的账号");
        titleFragment.setRightImage(R.drawable.ic_set);
        titleFragment.setLeftImageInVisable();
        masterPanel = rootView.findViewById(R.id.home_user_master_panel);
        avatarImage = (ImageView) rootView.findViewById(R.id.avatar_image);
        // Each entry registered here is handled by a case in onClick, so a new entry needs both a
        // listener here and a case there.
        rootView.findViewById(R.id.my_order_panel).setOnClickListener(this);
        applyButton = rootView.findViewById(R.id.id_home_login_upply);
        username = (TextView) rootView.findViewById(R.id.id_name_show);
        masterTipCount = (TextView) rootView.findViewById(R.id.tip_count_master);
        juniorTipCount = (TextView) rootView.findViewById(R.id.tip_count_junior);
        answerTipCount = (TextView) rootView.findViewById(R.id.tip_count_answer);
        profileText = (TextView) rootView.findViewById(R.id.picture_show);
        applyButton.setOnClickListener(this);
        rootView.findViewById(R.id.home_user_like_panel).setOnClickListener(this);
        rootView.findViewById(R.id.home_user_help_panel).setOnClickListener(this);
        rootView.findViewById(R.id.home_user_notice_panel).setOnClickListener(this);
        rootView.findViewById(R.id.layout_collect).setOnClickListener(this);
        rootView.findViewById(R.id.layout_case).setOnClickListener(this);
        rootView.findViewById(R.id.layout_my_incoming).setOnClickListener(this);
        rootView.findViewById(R.id.layout_visit_order).setOnClickListener(this);
        rootView.findViewById(R.id.user_about).setOnClickListener(this);
        rootView.findViewById(R.id.user_join).setOnClickListener(this);
        rootView.findViewById(R.id.user_center_user_name).setOnClickListener(this);
        rootView.findViewById(R.id.layout_tlk_to_leader).setOnClickListener(this);
        rootView.findViewById(R.id.layout_answer).setOnClickListener(this);
        questionLayout = (RelativeLayout) rootView.findViewById(R.id.layout_order_question);
        incomingLayout = (RelativeLayout) rootView.findViewById(R.id.layout_order_service);
        balanceText = (TextView) rootView.findViewById(R.id.my_user_balance);
        questionLayout.setOnClickListener(this);
        incomingLayout.setOnClickListener(this);
        profileText.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Badges are hidden first so that counts from an earlier visit do not linger;
        // updateTipCounts shows them again.
        masterTipCount.setVisibility(View.GONE);
        juniorTipCount.setVisibility(View.GONE);
        answerTipCount.setVisibility(View.GONE);
        //头像
        if (!activity.isFinishing()) {
            Glide
                    .with(activity)
                    .load("http://app.example" + UserSession.getInstance().avatarPath)
                    .placeholder(R.drawable.userhead)
                    .into(avatarImage);
        }
        //用户昵称
        if (!TextUtils.isEmpty(UserSession.getInstance().token)) {
            this.username.setText(UserSession.getInstance().username);
            requestUserInfo();
            profileText.setVisibility(View.VISIBLE);
        } else {
            this.username.setText("登录");
            profileText.setVisibility(View.GONE);
        }

        // Role "1" shows the master panel and hides apply, balance, income and question rows; any
        // other role, or a null one, does the reverse. The null check keeps equals from being
        // called on a missing role.
        if (UserSession.getInstance().userRole != null&&UserSession.getInstance().userRole.equals("1")) {
            masterPanel.setVisibility(View.VISIBLE);
            applyButton.setVisibility(View.GONE);
            incomingLayout.setVisibility(View.GONE);
            questionLayout.setVisibility(View.GONE);
            balanceText.setVisibility(View.GONE);
        } else {
            masterPanel.setVisibility(View.GONE);
            applyButton.setVisibility(View.VISIBLE);
            balanceText.setVisibility(View.VISIBLE);
            incomingLayout.setVisibility(View.VISIBLE);
            questionLayout.setVisibility(View.VISIBLE);
        }
        // Each resume with a stored user id starts ReviewedStatusIntentService again.
        if (!TextUtils.isEmpty(UserPrefs.getUserID())) {
            getActivity().startService(new Intent(getActivity(), ReviewedStatusIntentService.class));
        }
    }

    private void requestUserInfo() {
        NetRequest request = new NetRequest(Request.Method.GET,
                "http://app.example/transaction_app/users/user_info?need_tip=1&", new Object[0]);
        // UserCenterLoadCallback is handed this fragment and handles the reply.
        request.finishListener =new UserCenterLoadCallback(this);
        request.startVolley();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_visit_order:
                if (!TextUtils.isEmpty(UserSession.getInstance().token))
                    openActivity(Order_visit_toolder_Activity.class);
                else
                    openActivity(Login_regist_activity.class);
                break;
            case R.id.my_order_panel:
                if (!TextUtils.isEmpty(UserSession.getInstance().token))
                    openActivity(MyOrderActivity.class);
                else
                    openActivity(Login_regist_activity.class);
                break;
            case R.id.layout_collect:
                if (!TextUtils.isEmpty(UserSession.getInstance().token))
                    openActivity(CollectActivity.class);
                else
                    openActivity(Login_regist_activity.class);

                break;
            case R.id.layout_answer:
                if (TextUtils.isEmpty(UserSession.getInstance().token))
                    openActivity(Login_regist_activity.class);
                else {
                    // For role "1" the checks run in order: no WeChat binding shows
                    // QuestionSetDialog, answering not open shows SetQuestionActivity, and
                    // otherwise QBMyWenDaActivity opens. Other logged-in roles get no action from
                    // this tap.
                    if (UserSession.getInstance().userRole.equals("1")) {
                        if (!UserPrefs.getBindWeiXin()){
                            QuestionSetDialog dialog = new QuestionSetDialog();
                            dialog.show(activity.getFragmentManager(), "target");
                        }
                        else if (!UserPrefs.getAnswerOpen()) {
                            Intent setIntent = new Intent(getActivity(),SetQuestionActivity.class);
                            setIntent.putExtra("tag","target");
                            startActivity(setIntent);
                        }
                        else
                            openActivity(QBMyWenDaActivity.class);
                    }

                }
                break;
            case R.id.layout_case:
                if (!TextUtils.isEmpty(UserSession.getInstance().token))
                    openActivity(MyAllThemeActivity.class);
                else
                    openActivity(Login_regist_activity.class);
                break;
            case R.id.user_center_user_name:
                // Only a logged-out tap does anything here; once logged in, tapping the name does
                // nothing.
                if (TextUtils.isEmpty(UserSession.getInstance().token))
                    openActivity(Login_regist_activity.class);
                break;

            // The help, like and notice entries open without any login check.
            case R.id.home_user_help_panel:
                WebActivity.startWebActivity(activity, "http://app.example/site/homes/help");
                break;
            case R.id.home_user_like_panel:
                WebActivity.startWebActivity(activity, "http://app.example/site/transaction_blackboards");
                break;
            case R.id.home_user_notice_panel:
                openActivity(PrivacyActivity.class);
                break;
            case R.id.picture_show:
                if (!TextUtils.isEmpty(UserSession.getInstance().token)) {
                    // The user type is stored as text, so only the exact string "true" opens
                    // PersonActivity for the stored user id; anything else, null included, opens
                    // ChangeUserActivity.
                    if ("true".equals(UserPrefs.getUserType())) {
                        Intent intent = new Intent(getActivity(), PersonActivity.class);
                        intent.putExtra("id", UserPrefs.getUserID());
                        startActivity(intent);
                    } else {
                        openActivity(ChangeUserActivity.class);
                    }
                }
                break;
            case R.id.layout_my_incoming:
                if (!TextUtils.isEmpty(UserSession.getInstance().token)) {
                    // The identity-card dialog appears once: the first-time flag is cleared before
                    // it shows, so later taps, and taps without a bound card, go straight to
                    // MyIncomingActivity.
                    if (UserPrefs.getBindBankCard()&&UserPrefs.getBindBankCardFirst()) {
                        UserPrefs.setBindBankCardFirst(false);
                        SetIdentityCardDialog dialog = new SetIdentityCardDialog();
                        dialog.show(activity.getFragmentManager(), "show dialog");
                    } else {
                        startActivity(new Intent(getActivity(), MyIncomingActivity.class));
                    }
                }else {
                    openActivity(Login_regist_activity.class);
                }
                break;
            case R.id.layout_order_service:
                if (!TextUtils.isEmpty(UserSession.getInstance().token)) {
                    // Opens the same income screen as layout_my_incoming, but without the
                    // first-time dialog check.
                    startActivity(new Intent(getActivity(), MyIncomingActivity.class));
                } else {
                    openActivity(Login_regist_activity.class);
                }
                break;
            case R.id.layout_order_question:
                if (!TextUtils.isEmpty(UserSession.getInstance().token)) {

                    // Without WeChat binding, QuestionSetDialog is shown in place of
                    // MyQuestionActivity.
                    if (!UserPrefs.getBindWeiXin()) {
                        QuestionSetDialog dialog = new QuestionSetDialog();
                        dialog.show(activity.getFragmentManager(), "show dialog");
                    } else {
                        startActivity(new Intent(getActivity(), MyQuestionActivity.class));
                    }
                }
                else
                    openActivity(Login_regist_activity.class);

                break;
            // About and join need no login.
            case R.id.user_about:
                openActivity(AboutActivity.class);
                break;
            case R.id.id_home_login_upply:
                if (!TextUtils.isEmpty(UserSession.getInstance().token)) {


                    openActivity(ApplyZalrotroActivity.class);
                } else {
                    openActivity(Login_regist_activity.class);
                }
                break;
            case R.id.layout_tlk_to_leader:

                // The online-services page needs a login; without a token the login screen opens
                // instead.
                if (!TextUtils.isEmpty(UserSession.getInstance().token)) {
                    WebActivity.startWebActivity(activity, "http://app.example/master/online_services");
                } else {
                    openActivity(Login_regist_activity.class);
                }
                break;
            case R.id.user_join:
                openActivity(JoninActivity.class);
                break;
        }
    }

    /**
     * Each count of 0 hides its badge, and any other value, negative included, is shown as decimal
     * text, so 3 shows "3". tips must be non-null, and the badge views must already be found, so
     * call this only after onActivityCreated. card_tip_number is not read here.
     */
    void updateTipCounts(TipsModel tips) {
        if (tips.getMaster_tip_number() == 0) {
            masterTipCount.setVisibility(View.GONE);
        } else {
            masterTipCount.setVisibility(View.VISIBLE);
            masterTipCount.setText(String.valueOf(tips.getMaster_tip_number()));
        }
        if (tips.getJunior_tip_number() == 0) {
            juniorTipCount.setVisibility(View.GONE);
        } else {
            juniorTipCount.setVisibility(View.VISIBLE);
            juniorTipCount.setText(String.valueOf(tips.getJunior_tip_number()));
        }
        if (tips.getAnswer_tip_number() == 0) {
            answerTipCount.setVisibility(View.GONE);
        } else {
            answerTipCount.setVisibility(View.VISIBLE);
            answerTipCount.setText(String.valueOf(tips.getAnswer_tip_number()));
        }
    }
}
