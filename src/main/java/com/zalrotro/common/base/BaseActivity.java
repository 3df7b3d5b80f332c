/*
 * Base for screens. It registers each activity with ActivityStack for its lifetime. After every
 * setContentView it finds a TitleFragment among the support fragments and then calls initView and
 * initClick. Clicks arrive as view ids in fClick, which subclasses override; the base only closes
 * the screen for left_text. It also offers navigation helpers, fragment replacement and a request
 * helper built on BaseNetActivity.
 */
package com.zalrotro.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalrotro.R;
import com.zalrotro.common.net.control.BaseNetActivity;
import com.zalrotro.common.view.title.TitleFragment;

/**
 * Activity基类
 * 提供标题栏、页面跳转、Fragment切换等通用功能
 */
public class BaseActivity extends BaseNetActivity implements View.OnClickListener {
    /**
     * 布局中的标题栏,布局中没有时为null
     */
    public TitleFragment titleFragment;
    public String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed right after super.onCreate, so code that runs later in a subclass's onCreate
        // already sees this activity as the current one.
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy; if a finish method already removed it, this remove does
        // nothing.
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterContentView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterContentView();
    }

    /**
     * 设置布局后查找标题栏,再调用initView和initClick
     */
    private void afterContentView() {
        // Reset first so a second setContentView does not keep the title bar from the previous
        // layout. Fragments declared in the layout are added during inflation, so they are visible
        // here, and the first TitleFragment found is used.
        titleFragment = null;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TitleFragment) {
                titleFragment = (TitleFragment) fragment;
                break;
            }
        }
        // Views and titleFragment are ready by the time initView runs, and initClick runs after
        // initView.
        initView();
        initClick();
    }

    /**
     * 初始化View,setContentView后调用
     */
    public void initView() {
    }

    /**
     * 设置点击监听,initView后调用
     */
    public void initClick() {
    }

    public void setTitle(String title) {
        if (titleFragment != null) {
            titleFragment.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        // Sends the resource version through setTitle(String), so the text goes to the title bar
        // instead of the window title.
        setTitle(getString(titleId));
    }

    @Override
    public void onClick(View v) {
        fClick(v.getId());
    }

    /**
     * 点击处理,标题栏和子Fragment的点击也转到这里
     * 标题栏左侧按钮关闭页面
     */
    public void fClick(int viewId) {
        // Other ids are ignored here; a subclass override that does not call super loses this back
        // behavior.
        if (viewId == R.id.left_text) {
            finish();
        }
    }

    public void jump(Intent intent) {
        startActivity(intent);
    }

    public void jump(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 以返回栈的方式替换容器中的Fragment
     */
    public void replaceFragment(Fragment fragment, int tag, int containerId) {
        // The int tag is used as both the fragment tag and the back-stack name, so popping the
        // back stack by that name returns to this state.
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, String.valueOf(tag))
                .addToBackStack(String.valueOf(tag))
                .commit();
    }

    /**
     * 在容器中显示Fragment,不加入返回栈
     */
    public void showFragment(Fragment fragment, int containerId) {
        // Without addToBackStack, pressing Back does not bring back the fragment that was
        // replaced.
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token and nothing to hide.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 带进度框请求,结果回调serverFinish
     */
    public void requestData(int method, String url, Object... params) {
        // Passes method, url and params unchanged to startControlRequest.
        startControlRequest(method, url, params);
    }
}
