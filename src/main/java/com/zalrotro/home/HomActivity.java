package com.zalrotro.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.common.base.BaseApplication;
import com.zalrotro.home.page1.HomeFragment;
import com.zalrotro.user.SetActivity;
import com.zalrotro.user.UserCenterFragment;
import com.zalrotro.yunxin.recentcontacts.fragment.RecentContactsFragment_my;
import com.zalrotro.yunxin.session.SessionHelper;
import com.zalrotro.yunxin.system.order.SystemOrderActivity;

import java.util.List;

/**
 * 主页面: 首页、发现、消息中心、我的账号四个标签, 由底部的 FootFragment 切换
 */
public class HomActivity extends BaseActivity {

    /**
     * 消息标签上的未读标记, 退出登录时由 SessionManager 隐藏; 主页面创建前也不为空
     */
    public static View unreadBadge = new View(BaseApplication.instance);

    private final Fragment[] tabs = new Fragment[3];
    private int currentTab = -1;

    /**
     * 会话有变化(收发消息、读过、登录登出)时按总未读数显示或隐藏 unreadBadge
     */
    private final Observer<List<RecentContact>> unreadObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recents) {
            showUnread();
        }
    };

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(context, HomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hom);
        unreadBadge = findViewById(R.id.unread_badge);
        showTab(0);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(unreadObserver, true);
        openPushChat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openPushChat(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUnread();
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(unreadObserver, false);
        super.onDestroy();
    }

    private void showUnread() {
        boolean unread = NIMClient.getService(MsgService.class).getTotalUnreadCount() > 0;
        unreadBadge.setVisibility(unread ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 从推送进入(LoadingActivity 转来的附加数据): 通知带一条消息, P2P 与音视频通话的推送带对方的云信账号;
     * 打开与对方的聊天, 系统通知账号则打开通知中心
     */
    private void openPushChat(Intent intent) {
        String account = null;
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            account = ((IMMessage) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")).getSessionId();
        } else if (intent.hasExtra("EXTRA_JUMP_P2P")) {
            account = intent.getStringExtra("EXTRA_JUMP_P2P");
        } else if (intent.hasExtra("INTENT_ACTION_AVCHAT")) {
            account = intent.getStringExtra("INTENT_ACTION_AVCHAT");
        }
        if ("zalrotro_system_message".equals(account)) {
            startActivity(SystemOrderActivity.class);
        } else if (!TextUtils.isEmpty(account)) {
            SessionHelper.startP2PSession(this, account);
        }
    }

    @Override
    public void fClick(int id) {
        super.fClick(id);
        switch (id) {
            case R.id.foot_home:
                showTab(0);
                break;
            case R.id.foot_discover:
                // 发现页是布局里的 HomeChooseView, 不是 Fragment
                findViewById(R.id.home_container).setVisibility(View.GONE);
                findViewById(R.id.home_choose).setVisibility(View.VISIBLE);
                break;
            case R.id.foot_message:
                showTab(1);
                break;
            case R.id.foot_mine:
                showTab(2);
                break;
            case R.id.right_image:
                // 我的账号标签标题栏右侧的设置图标
                if (currentTab == 2) {
                    startActivity(SetActivity.class);
                }
                break;
        }
    }

    private void showTab(int index) {
        findViewById(R.id.home_container).setVisibility(View.VISIBLE);
        findViewById(R.id.home_choose).setVisibility(View.GONE);
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
        }
        if (tabs[index] == null) {
            tabs[index] = index == 0 ? new HomeFragment() : index == 1 ? new RecentContactsFragment_my() : new UserCenterFragment();
            transaction.add(R.id.home_container, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commit();
        currentTab = index;
    }
}
