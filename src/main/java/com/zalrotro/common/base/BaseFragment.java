/*
 * Base for fragments hosted by a BaseActivity. It remembers the host in onAttach and, once the
 * activity is created, finds a TitleFragment among its child fragments. Clicks and radio-group
 * selections are forwarded as ids to the host's fClick, so one handler in the activity serves its
 * fragments. When the host is not a BaseActivity, activity stays null and those events are
 * dropped.
 */
package com.zalrotro.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.zalrotro.common.view.title.TitleFragment;

/**
 * Fragment基类
 * 点击事件转给所在BaseActivity的fClick处理
 */
public class BaseFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * 所在的Activity
     */
    public BaseActivity activity;
    /**
     * 本Fragment布局中的标题栏,没有时为null
     */
    public TitleFragment titleFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of any other type leaves activity null instead of causing a failed cast.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so child fragments declared in this fragment's layout already
        // exist; the first TitleFragment found is used.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof TitleFragment) {
                titleFragment = (TitleFragment) fragment;
                break;
            }
        }
    }

    public void setTitle(String title) {
        if (titleFragment != null) {
            titleFragment.setTitle(title);
        }
    }

    public void openActivity(Class<? extends Activity> cls) {
        // The host activity serves as the intent's context.
        startActivity(new Intent(getActivity(), cls));
    }

    public void hideKeyboard() {
        View view = getView();
        // Both checks skip the call when the fragment has no view or no host, for example after
        // onDestroyView.
        if (view != null && getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            activity.fClick(v.getId());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * 选中项的id转给所在Activity的fClick
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is the id of the chosen radio button, so fClick sees it like a click on that
        // button; it is -1 when the selection is cleared.
        if (activity != null) {
            activity.fClick(checkedId);
        }
    }
}
