package com.zalrotro.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalrotro.R;
import com.zalrotro.common.base.BaseActivity;
import com.zalrotro.home.page1.HomeFragment;
import com.zalrotro.user.UserCenterFragment;
import com.zalrotro.yunxin.recentcontacts.fragment.RecentContactsFragment_my;

/**
 * 主页面: 首页、消息中心、我的账号三个标签, 由底部的 FootFragment 切换
 */
public class HomActivity extends BaseActivity {

    /**
     * 消息标签上的未读标记, 退出登录时由 SessionManager 隐藏
     */
    public static View unreadBadge;

    private final Fragment[] tabs = new Fragment[3];
    private int currentTab = -1;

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
    }

    @Override
    public void fClick(int id) {
        super.fClick(id);
        switch (id) {
            case R.id.foot_home:
                showTab(0);
                break;
            case R.id.foot_message:
                showTab(1);
                break;
            case R.id.foot_mine:
                showTab(2);
                break;
        }
    }

    private void showTab(int index) {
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
