/*
 * Acts as the launch screen and decides where the app goes next. onCreate may log in to the Yunxin
 * service with stored credentials and sets a background. It then tries a deep link and then a push
 * or call intent, either of which can open another screen first. Unless BaseApplication.ready is
 * already true, onResume waits one second and opens either the guide or the home screen according
 * to the isShowGuide preference. A deep link that opens its target sets ready, which stops that
 * delayed routing.
 */
package com.zalrotro.common.loading;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.base.BaseApplication;
import com.zalrotro.common.account.UserPrefs;
import com.zalrotro.common.account.UserSession;
import com.zalrotro.home.HomActivity;
import com.zalrotro.order.detail.OrderDitailActivity;
import com.zalrotro.question.myquestion.MyQuestionDetailActivity;
import com.zalrotro.question.olderquestion.QBAnswerQuestionActivity;
import com.zalrotro.yunxin.YunxinManager;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * APP启动页面
 */
public class LoadingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A login is started with the stored IDs only when the session token is non-empty and
        // Yunxin reports no login.
        if (!TextUtils.isEmpty(UserSession.getInstance().token)) {
            if (!YunxinManager.getInstance().getLoginState()) {
                YunxinManager.getInstance().doLogin(UserPrefs.gethxID(), UserPrefs.gethxpass());
            }
        }

        /**
         * 设置默认引导页
         */
        setWindowBackground();

        /**
         * 处理通过网页跳转
         */
        handleDeepLink();

        handleIntent();

    }

    // 判断是什么推送,并跳到相关页面
    private void handleIntent() {
        // Without a Yunxin login no push or call intent is handled, and routing falls to onResume.
        if (!YunxinManager.getInstance().getLoginState()) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // 消息推送
            if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                handleNotifyIntent(intent);
            }

            // P2P
            else if (intent.hasExtra("EXTRA_JUMP_P2P") || intent.hasExtra("INTENT_ACTION_AVCHAT")) {
                handleP2PIntent(intent);
            }
        }

    }

    private void handleP2PIntent(Intent intent) {
        startHomeActivity(intent);
    }

    private void handleNotifyIntent(Intent intent) {
        ArrayList notifications = (ArrayList) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");

        // 如果不是单条通知，直接进入首页
        if (notifications == null || notifications.size() > 1) {
            startHomeActivity(null);
        } else {
            // A single notification is forwarded alone on a fresh intent under the same extra key.
            startHomeActivity(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", (Serializable) notifications.get(0)));
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (!BaseApplication.ready) {

            SharedPreferences preferences = getSharedPreferences("user_info", MODE_PRIVATE);
            //判断是否显示引导页
            boolean isGuide = preferences.getBoolean("isShowGuide",true);
            if(isGuide) {
                // Both paths wait 1000 ms, and each task finishes this activity after starting the
                // next.
                new Handler().postDelayed(new StartGuideTask(this), 1000);
            }else{
                new Handler().postDelayed(new StartHomeTask(this), 1000);
            }
        }

    }

    /**
     * 设置窗口背景
     */
    private void setWindowBackground()
    {

        getWindow().setBackgroundDrawableResource(R.drawable.guide_bg);

    }

    final void goHome() {
        startHomeActivity(null);
    }

    /**
     * Every route to home goes through here, and this activity is finished right after.
     */
    private void startHomeActivity(Intent intent) {
        HomActivity.start(this, intent);
        finish();
    }

    private void handleDeepLink() {
        Intent intent = getIntent();
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            Uri uri = intent.getData();
            // 没有查询参数的链接不带 id，无需处理
            if (uri != null && uri.toString().indexOf("?") >= 0) {
                String id = uri.getQueryParameter("order_id");
                // The path is cut from the first slash up to the question mark. If the text after
                // the scheme colon is //jiemian/order?order_id=7, deepLink is //jiemian/order and
                // id is 7, which opens OrderDitailActivity with extra id.
                String deepLink = uri.toString().substring(uri.toString().indexOf("/"), uri.toString().indexOf("?"));
                if (deepLink.equals("//jiemian/answer")) {
                    // 问答详情
                    if (!TextUtils.isEmpty(id)) {
                        // Setting ready before starting the target keeps onResume from also
                        // sending the user to the guide or home. An empty id starts nothing and
                        // leaves normal routing in place.
                        BaseApplication.ready = true;
                        Intent i = new Intent(context, MyQuestionDetailActivity.class);
                        i.putExtra("question_id", id);
                        context.startActivity(i);
                    }
                } else if (deepLink.equals("//jiemian/new_answer")) {
                    // 回答问题
                    if (!TextUtils.isEmpty(id)) {
                        BaseApplication.ready = true;
                        Intent i = new Intent(context, QBAnswerQuestionActivity.class);
                        i.putExtra("question_id", id);
                        context.startActivity(i);
                    }
                } else if (deepLink.equals("//jiemian/order")) {
                    // 订单详情
                    if (!TextUtils.isEmpty(id)) {
                        BaseApplication.ready = true;
                        Intent i = new Intent(context, OrderDitailActivity.class);
                        i.putExtra("id", id);
                        context.startActivity(i);
                    }
                }

            }
        }
    }
}
